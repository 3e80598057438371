/*
 * Keeps one static MediaPlayer for the process and resets it before each new source. prepare runs
 * synchronously on the caller's thread, and failures are only logged.
 */
package com.bellabex.autopart.widget.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one recording at a time; a new playSound stops the one before.
 */
public class MediaManager {
    private static MediaPlayer sMediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (sMediaPlayer == null) {
            sMediaPlayer = new MediaPlayer();
        } else {
            // Reset returns the player to the idle state, which setDataSource requires.
            sMediaPlayer.reset();
        }
        try {
            sMediaPlayer.setOnCompletionListener(onCompletionListener);
            sMediaPlayer.setDataSource(filePath);
            sMediaPlayer.prepare();
            sMediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
