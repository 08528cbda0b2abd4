package com.zalrenix.lalifa.ui.chat.mode;

import com.zalrenix.lalifa.model.BaseBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;

import java.util.List;

/** Friend request, friend, follow or visit row; which user field is set depends on the list. */
public class NewFriendBean extends BaseBean {
    /**
     * Only the id and user of the list this row came from are expected to be set; the others keep
     * 0 or null.
     */
    private int apply_id;
    private int uid;
    private int friends_uid;
    private int focus_uid;
    private int visit_uid;
    private int status;
    private String content;
    private String created_at;
    /**
     * user, friends, focus_user and visit_user go with uid, friends_uid, focus_uid and visit_uid
     * in that order.
     */
    private UserInfoBean user;
    private UserInfoBean friends;
    private UserInfoBean focus_user;
    private UserInfoBean visit_user;
    /**
     * Messages on a friend request, each a HuifuBean. Rows of the other lists need not have any.
     */
    private List<HuifuBean> reply;

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFriends_uid() {
        return friends_uid;
    }

    public void setFriends_uid(int friends_uid) {
        this.friends_uid = friends_uid;
    }

    public int getFocus_uid() {
        return focus_uid;
    }

    public void setFocus_uid(int focus_uid) {
        this.focus_uid = focus_uid;
    }

    public int getVisit_uid() {
        return visit_uid;
    }

    public void setVisit_uid(int visit_uid) {
        this.visit_uid = visit_uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public UserInfoBean getFriends() {
        return friends;
    }

    public void setFriends(UserInfoBean friends) {
        this.friends = friends;
    }

    public UserInfoBean getFocus_user() {
        return focus_user;
    }

    public void setFocus_user(UserInfoBean focus_user) {
        this.focus_user = focus_user;
    }

    public UserInfoBean getVisit_user() {
        return visit_user;
    }

    public void setVisit_user(UserInfoBean visit_user) {
        this.visit_user = visit_user;
    }

    public List<HuifuBean> getReply() {
        return reply;
    }

    public void setReply(List<HuifuBean> reply) {
        this.reply = reply;
    }
}
