/*
 * Shows a loading indicator built from the dialog_loading layout, on a window with a transparent
 * background and no dimming, which a touch outside the dialog cannot dismiss.
 */
package com.bellabex.autopart.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.bellabex.autopart.R;

/**
 * App全局Loading对话框
 */
public class LoadingDialog extends AlertDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Alpha zero replaces the default dialog background, so only the layout's own views are
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Zero dim keeps the screen behind unchanged.
        getWindow().setDimAmount(0.0f);
        setCanceledOnTouchOutside(false);
    }
}
