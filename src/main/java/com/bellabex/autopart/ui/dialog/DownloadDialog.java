/*
 * Shows an AlertDialog with a progress bar and an info line for a download. The views are looked
 * up in onCreate, which runs when the dialog is first shown. setProgress needs those views, so it
 * works only after that point.
 */
package com.bellabex.autopart.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellabex.autopart.R;

/**
 * 描述：下载
 */
public class DownloadDialog extends AlertDialog {
    private ProgressBar mProgressBar;
    private TextView mInfoTv;

    public DownloadDialog(Context context) {
        super(context);
    }

    public DownloadDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected DownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        mProgressBar = findViewById(R.id.progressBar);
        mInfoTv = findViewById(R.id.info_tv);
        // A maximum of 100 means setProgress takes a percentage from 0 to 100.
        mProgressBar.setMax(100);
    }

    /**
     * Sets the bar and the text together; callers pass both on every update.
     */
    public void setProgress(int progress, String info) {
        mProgressBar.setProgress(progress);
        mInfoTv.setText(info);
    }
}
