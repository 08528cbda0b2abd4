/*
 * Carries one post as fields with getters and setters: text, media links, counts, location and the
 * author. A forwarded post sits in forwarding as another DongtaiBean, and forwarding_arr lists
 * each forwarder with the text they added. No method checks or derives a value. An unset int or
 * double reads 0, is_like reads false, and each String or List reads null.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

/** Post: text, images, video or voice, optionally forwarding another post; isPlay is local playback state. */
public class DongtaiBean extends BaseBean {
    private int article_id;
    private int uid;
    /**
     * type is a bare int, and nothing here ties it to which media fields are set, so readers must
     * null-check img_url, video_url and voice_url before use.
     */
    private int type;
    private String content;
    /**
     * getImg_url hands back the stored list itself, so edits made through it change this bean.
     */
    private List<String> img_url;
    private String video_url;
    private String video_cover;
    private String voice_url;
    private int voice_duration;
    /**
     * An int with no range check; any value that setIsPlay receives is kept.
     */
    private int isPlay;
    private int like_count;
    private int comments_count;
    /**
     * Like like_count, this holds only what was last set; changing one leaves the other untouched.
     */
    private boolean is_like;
    private String location;
    /**
     * No unit is fixed here, and an unset value reads 0.0, which cannot be told apart from a
     * distance of zero.
     */
    private double distance;
    /**
     * Both timestamps are kept as strings and never parsed in this class.
     */
    private String created_at;
    private String updated_at;
    private UserInfoBean user;
    /**
     * This is the same class as the outer post, so it can carry its own forwarding in turn;
     * getForwarding returns null when none is set.
     */
    private DongtaiBean forwarding;
    /**
     * Returned as the stored list, not a copy; its order is whatever the setter received.
     */
    private List<ForwardingArrBean> forwarding_arr;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(List<String> img_url) {
        this.img_url = img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public int getVoice_duration() {
        return voice_duration;
    }

    public void setVoice_duration(int voice_duration) {
        this.voice_duration = voice_duration;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public DongtaiBean getForwarding() {
        return forwarding;
    }

    public void setForwarding(DongtaiBean forwarding) {
        this.forwarding = forwarding;
    }

    public List<ForwardingArrBean> getForwarding_arr() {
        return forwarding_arr;
    }

    public void setForwarding_arr(List<ForwardingArrBean> forwarding_arr) {
        this.forwarding_arr = forwarding_arr;
    }

    /** One forwarder in the chain and the text they added. */
    public static class ForwardingArrBean extends BaseBean {
        private int uid;
        private String nickname;
        private String content;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
