/*
 * Describes one live room as fields with getters and setters, with the host's profile held as a
 * UserInfoBean shared with the home package. Nothing here checks or converts a value.
 */
package com.zalrenix.lalifa.ui.live.mode;

import com.zalrenix.lalifa.model.BaseBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;

/** Live room. */
public class LiveBean extends BaseBean {
    private int liveroom_id;
    /**
     * uid is kept beside user, and nothing ties it to user.getUid().
     */
    private int uid;
    private String title;
    private String img;
    /**
     * price is a String stored apart from is_free; the class does not force a free room's price to
     * zero or empty.
     */
    private String price;
    private int is_free;
    /**
     * is_free and has_pwd are ints rather than booleans, and a new instance reads 0 in both.
     */
    private int has_pwd;
    private String push_url;
    private UserInfoBean user;

    public int getLiveroom_id() {
        return liveroom_id;
    }

    public void setLiveroom_id(int liveroom_id) {
        this.liveroom_id = liveroom_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getHas_pwd() {
        return has_pwd;
    }

    public void setHas_pwd(int has_pwd) {
        this.has_pwd = has_pwd;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
