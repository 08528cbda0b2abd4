/*
 * Keeps one static MediaPlayer shared by every caller. playSound resets and reuses it, or creates
 * it, so a new clip cuts off the current one. pause and resume toggle it, and resume acts only
 * after pause() paused playback. release frees it, so the next playSound builds a new player.
 */
package com.zalrenix.lalifa.utils.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 语音播放：one player for the whole app, so starting a clip stops the one playing.
 */
public class MediaHelper {
    private static MediaPlayer mPlayer;
    private static boolean isPause;

    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false lets MediaPlayer go on to call the completion listener after
                    // the reset.
                    mPlayer.reset();
                    return false;
                }
            });
        } else {
            // reset() returns the player to the idle state, which setDataSource requires.
            mPlayer.reset();
        }
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.setDataSource(path);
            // prepare() is synchronous, so the caller's thread waits until the source is ready;
            // any failure here resets the player so the next call can reuse it.
            mPlayer.prepare();
            mPlayer.start();
            isPause = false;
        } catch (Exception e) {
            e.printStackTrace();
            mPlayer.reset();
        }
    }

    public static void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
