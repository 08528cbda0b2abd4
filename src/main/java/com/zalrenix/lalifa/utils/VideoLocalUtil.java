/*
 * Runs one media-store query for video paths and durations on a new background thread and builds a
 * list of beans, newest added first. It then posts that list to the main looper and hands it to
 * the callback there. release() only stops delivery: a query already running still finishes, but
 * its result is dropped when it reaches the main thread.
 */
package com.zalrenix.lalifa.utils;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zalrenix.lalifa.AppApplication;
import com.zalrenix.lalifa.ui.home.mode.VideoChooseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地视频：reads the device's videos from the media store off the main thread and hands them back
 * on it, newest first.
 */
public class VideoLocalUtil {
    /**
     * Volatile because release() may run on a thread other than the main thread, which reads this
     * flag before delivering.
     */
    private volatile boolean released;

    public void getLocalVideoList(final CommonCallback<List<VideoChooseBean>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<VideoChooseBean> list = new ArrayList<>();
                Cursor c = AppApplication.getInstance().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null,
                        MediaStore.Video.Media.DATE_ADDED + " DESC");
                if (c != null) {
                    while (c.moveToNext()) {
                        VideoChooseBean bean = new VideoChooseBean();
                        // Columns are read by index in projection order: 0 is DATA (the path), 1
                        // is DURATION in milliseconds.
                        long duration = c.getLong(1);
                        bean.setVideoPath(c.getString(0));
                        bean.setDuration(duration);
                        // Minutes are not wrapped at 60: 125000 ms gives "02:05", and 3725000 ms
                        // gives "62:05".
                        bean.setDurationString(String.format("%02d:%02d", duration / 60000, duration / 1000 % 60));
                        list.add(bean);
                    }
                    c.close();
                }
                // A null cursor still reaches here, so the callback gets an empty list rather than
                // nothing.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!released) callback.callback(list);
                    }
                });
            }
        }).start();
    }

    public void release() {
        released = true;
    }
}
