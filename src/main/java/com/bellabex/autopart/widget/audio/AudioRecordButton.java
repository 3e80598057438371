/*
 * On press, starts a MediaRecorder writing AMR narrowband to a new file in the app cache; on
 * release or cancel, stops it and reports the held time and the file path. The recorder and path
 * live in fields between start and stop. stop releases the recorder and clears the field, so each
 * press gets a fresh recorder.
 */
package com.bellabex.autopart.widget.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;
import java.io.IOException;

/**
 * Hold to talk: records while pressed, and on release hands the length in seconds and the file to
 * the listener (a null file when the recording failed).
 */
public class AudioRecordButton extends AppCompatButton {

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;

    public AudioRecordButton(Context context) {
        super(context);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // Measured before stopping, with the monotonic elapsed clock: pressed at 10000 ms
                // and released at 12500 ms gives 2.5 seconds, which is reported even when
                // recording failed.
                float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
                String path = stop();
                if (mListener != null) {
                    mListener.onFinished(seconds, path);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void start() {
        mStartTime = SystemClock.elapsedRealtime();
        // Wall-clock millis only make the file name unique; the duration uses elapsedRealtime.
        mFilePath = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mFilePath = null;
        }
    }

    private String stop() {
        if (mRecorder == null) {
            return null;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            mFilePath = null;
        }
        // Released whether or not stop succeeded.
        mRecorder.release();
        mRecorder = null;
        return mFilePath;
    }
}
