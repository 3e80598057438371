/*
 * Shows a bottom sheet holding an AudioRecordButton and passes the caller's
 * AudioFinishRecorderListener straight to that button, so recording results go to the caller
 * without passing through this class. The sheet ignores back presses and outside taps. The cancel
 * icon's click handler is the only way to close it set up here.
 */
package com.bellabex.autopart.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.audio.AudioRecordButton;

/**
 * 调起语音弹窗
 */
public class VoiceBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {

    private AudioRecordButton.AudioFinishRecorderListener mListener;

    public VoiceBottomSheetDialog(@NonNull Context context, AudioRecordButton.AudioFinishRecorderListener listener) {
        super(context);
        mListener = listener;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog_voice, null);
        initView(view);
        setContentView(view);
        // With both flags off, the sheet cannot be dismissed by back or by touching outside, so
        // the cancel icon handled in onClick is needed to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        AudioRecordButton speackBtn = (AudioRecordButton) view.findViewById(R.id.speak_tv);
        view.findViewById(R.id.cancel_iv).setOnClickListener(this);
        // Registered as given, so a null listener from the constructor reaches the button
        // unchanged.
        speackBtn.setAudioFinishRecorderListener(mListener);
    }

    /**
     * Inflates nothing and registers no listener; only the listener constructor sets up the button
     * and the non-cancelable flags.
     */
    public VoiceBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected VoiceBottomSheetDialog(@NonNull Context context,
                                              boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.cancel_iv: // 取消
                dismiss();
                break;
            default:
                break;
        }
    }
}
