/*
 * A bottom-anchored dialog that records a short voice remark, plays it back, and hands it to a
 * caller. AudioRecordButton reports each finished recording through its listener. That listener
 * stores the whole-second length and file path, then swaps the record button for the playback row.
 * Reset clears both values and swaps the views back. Confirm passes the stored pair to the
 * OnConfirmListener given through setListener and closes the dialog, but only when both values are
 * non-empty.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.widget.audio.AudioRecordButton;
import com.bellabex.autopart.widget.audio.MediaManager;

public class AudioRemarkFragment extends DialogFragment implements View.OnClickListener {
    private ImageView cancel;
    private AudioRecordButton btnTalk;
    private TextView tvRecordingTime;
    private Button btnReset;
    private Button btnConfirm;
    private RelativeLayout rlRadio;

    private OnConfirmListener mListener;
    /**
     * Set only by a finished recording whose path is non-empty, and cleared to null by reset;
     * confirm refuses to proceed unless both this and mSeconds are non-empty.
     */
    private String mAudioPath;
    private String mSeconds;

    public static AudioRemarkFragment newInstance() {
        return new AudioRemarkFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audio_remark, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        cancel = view.findViewById(R.id.cancel);
        btnTalk = view.findViewById(R.id.btn_talk);
        tvRecordingTime = view.findViewById(R.id.tv_recording_time);
        btnReset = view.findViewById(R.id.btn_reset);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        rlRadio = view.findViewById(R.id.rl_radio);

        btnTalk.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    // Seconds are truncated to a whole number kept as a string, so 2.7 stores "2"
                    // and the label shows 2''.
                    mSeconds = (int) seconds + "";
                    mAudioPath = filePath;
                    // Only a length of zero or less is shown as 1''; for example, 0 stores "0" but
                    // displays 1'', while 0.4 displays 0''.
                    tvRecordingTime.setText(seconds <= 0 ? "1''" : (int) seconds + "''");
                    btnTalk.setVisibility(View.GONE);
                    rlRadio.setVisibility(View.VISIBLE);
                } else {
                    // An empty path means no usable recording, so the record button stays visible
                    // and any earlier stored values are left as they were.
                    btnTalk.setVisibility(View.VISIBLE);
                    rlRadio.setVisibility(View.GONE);
                }
            }
        });

        tvRecordingTime.setOnClickListener(this);
        cancel.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // requestFeature has to run before super.onActivityCreated, because that call sets the
        // dialog's content view, and window features cannot be requested after content is added.
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // The literal is an octal zero, so the background color is 0, which is fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(00000000));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // Changes gravity on the window's own attribute object to anchor the dialog at the bottom
        // of the screen.
        params.gravity = Gravity.BOTTOM;
    }


    public void setListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recording_time:
                // 语音播放
                AnimationDrawable animationDrawable = (AnimationDrawable) tvRecordingTime.getCompoundDrawables()[0];
                animationDrawable.start();
                // The label is only reachable after a recording succeeds, so mAudioPath is
                // normally set at this point.
                MediaManager.playSound(mAudioPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Completion can arrive after the view has gone, so the label is checked
                        // before it is touched.
                        if (tvRecordingTime != null) {
                            tvRecordingTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_anim, 0, 0, 0);
                        }
                    }
                });
                break;
            case R.id.btn_confirm:
                // 提交录音
                if (TextUtils.isEmpty(mSeconds) || TextUtils.isEmpty(mAudioPath)) {
                    ToastUtil.showToast("没有声音");
                    return;
                }
                if (mListener != null) {
                    mListener.onAudioFinish(mSeconds, mAudioPath);
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.btn_reset:
                // Clearing both values makes confirm refuse until a new recording finishes.
                mSeconds = null;
                mAudioPath = null;
                btnTalk.setVisibility(View.VISIBLE);
                rlRadio.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * seconds is the truncated whole-second string, and path is the recorded file's path.
     */
    public interface OnConfirmListener {
        void onAudioFinish(String seconds, String path);
    }
}
