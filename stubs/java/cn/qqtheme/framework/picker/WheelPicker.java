// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework.picker), which no registry serves: the
// base of the stand-in pickers, each a plain dialog with the library's cancel / confirm buttons. The
// wheel's look (colours, padding, weights) is not drawn, so those setters change nothing.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;

public abstract class WheelPicker {

    protected final Activity activity;
    private boolean canceledOnTouchOutside = true;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setTextColor(int selectedColor, int normalColor) {
    }

    public void setPressedTextColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setLabelTextColor(int color) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void show() {
        Dialog dialog = makeDialog();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    protected abstract Dialog makeDialog();
}
