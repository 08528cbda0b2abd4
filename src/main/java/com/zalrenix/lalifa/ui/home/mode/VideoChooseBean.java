/*
 * Holds a local video's path, its duration and a display string for the duration, each set
 * separately.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Local video: path and duration in ms. */
public class VideoChooseBean extends BaseBean {
    private String videoPath;
    private long duration;
    /**
     * Not derived from duration, and setDuration leaves it unchanged, so code that changes one
     * must update the other to keep them matching.
     */
    private String durationString;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDurationString() {
        return durationString;
    }

    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }
}
