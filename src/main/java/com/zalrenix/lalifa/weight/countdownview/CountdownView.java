/*
 * Stores an end instant on the elapsedRealtime clock and re-runs one Runnable on the view's
 * message queue. Each run redraws the time left, then either schedules itself again or, once the
 * time is used up, calls the end listener. The day listener hears each change in the whole-day
 * count, including the first display.
 */
package com.zalrenix.lalifa.weight.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Counts down to an end time once a second, showing the days and HH:mm:ss left.
 */
public class CountdownView extends AppCompatTextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownDayListener {
        void onDay(int day);
    }

    private OnCountdownEndListener endListener;
    private OnCountdownDayListener dayListener;
    private long end;
    /**
     * Last day count shown; starting at -1 makes the first show() report its day.
     */
    private int day = -1;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = end - SystemClock.elapsedRealtime();
            show(Math.max(left, 0));
            if (left <= 0) {
                if (endListener != null) endListener.onEnd(CountdownView.this);
            } else {
                // Waiting at most the time left makes the final run land on the end instant
                // instead of up to a second late.
                postDelayed(this, Math.min(1000, left));
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        // Removing a pending tick first keeps two chains from running after a restart.
        stop();
        end = SystemClock.elapsedRealtime() + millis;
        tick.run();
    }

    public void stop() {
        removeCallbacks(tick);
    }

    public void allShowZero() {
        show(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    public void setOnCountdownDayListener(OnCountdownDayListener listener) {
        dayListener = listener;
    }

    private void show(long millis) {
        long s = millis / 1000;
        int d = (int) (s / 86400);
        // 90061000 ms gives s 90061, d 1, and "1天01:01:01"; leftover milliseconds are dropped.
        setText(String.format("%d天%02d:%02d:%02d", d, s % 86400 / 3600, s % 3600 / 60, s % 60));
        if (d != day && dayListener != null) dayListener.onDay(d);
        day = d;
    }
}
