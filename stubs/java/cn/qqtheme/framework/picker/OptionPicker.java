// Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework.picker), which no registry serves: a
// dialog with one choice per option; confirming hands the chosen index and text to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class OptionPicker extends WheelPicker {

    private final String[] items;
    private int selectedIndex;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Dialog makeDialog() {
        return new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, selectedIndex, (dialog, which) -> selectedIndex = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onOptionPicked(selectedIndex, items[selectedIndex]);
                    }
                })
                .create();
    }

    public interface OnOptionPickListener {

        void onOptionPicked(int index, String item);
    }
}
