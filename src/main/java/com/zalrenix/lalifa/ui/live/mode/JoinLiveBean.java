/*
 * Holds the result of joining a live room: two integer flags, is_free and is_paid, and a nested
 * pair of playback addresses, one FLV and one RTMP.
 */
package com.zalrenix.lalifa.ui.live.mode;

import com.zalrenix.lalifa.model.BaseBean;

public class JoinLiveBean extends BaseBean {

    private int is_free;
    private int is_paid;
    private JoinInnerBean play_url;

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }

    public JoinInnerBean getPlay_url() {
        return play_url;
    }

    public void setPlay_url(JoinInnerBean play_url) {
        this.play_url = play_url;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing JoinLiveBean; its fields
     * are public and can be read directly or through the accessors.
     */
    public class JoinInnerBean {
        public String flv;
        public String rtmp;

        public String getFlv() {
            return flv;
        }

        public void setFlv(String flv) {
            this.flv = flv;
        }

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }
    }
}
