/*
 * Holds a record keyed by id and uid with seven integer send_* settings, each with a plain getter
 * and setter. Unlike InfoDetailBean, whose send_img, send_video_call and send_voice_call start at
 * 1, every field here starts at 0 when never set. The two classes therefore disagree on defaults
 * for the same-named permissions.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

public class RuleBean extends BaseBean {

    private int id;
    private int uid;
    /**
     * The setters do no range checking, so any int, including negatives or values other than 0 and
     * 1, is stored and returned unchanged.
     */
    private int send_article;
    private int send_msg;
    private int send_img;
    private int send_voice;
    private int send_video;
    private int send_voice_call;
    private int send_video_call;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSend_article() {
        return send_article;
    }

    public void setSend_article(int send_article) {
        this.send_article = send_article;
    }

    public int getSend_msg() {
        return send_msg;
    }

    public void setSend_msg(int send_msg) {
        this.send_msg = send_msg;
    }

    public int getSend_img() {
        return send_img;
    }

    public void setSend_img(int send_img) {
        this.send_img = send_img;
    }

    public int getSend_voice() {
        return send_voice;
    }

    public void setSend_voice(int send_voice) {
        this.send_voice = send_voice;
    }

    public int getSend_video() {
        return send_video;
    }

    public void setSend_video(int send_video) {
        this.send_video = send_video;
    }

    public int getSend_voice_call() {
        return send_voice_call;
    }

    public void setSend_voice_call(int send_voice_call) {
        this.send_voice_call = send_voice_call;
    }

    public int getSend_video_call() {
        return send_video_call;
    }

    public void setSend_video_call(int send_video_call) {
        this.send_video_call = send_video_call;
    }
}
