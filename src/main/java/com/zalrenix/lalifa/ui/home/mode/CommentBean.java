/*
 * Holds one comment as plain fields with getters and setters, plus nested replies of the same
 * class and the author as a UserInfoBean. Nothing checks or derives a value. A new instance reads
 * 0 in its ints, false in is_like and null in every reference field.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

/** Comment on a post, with its first replies. */
public class CommentBean extends BaseBean {
    private int comments_id;
    private int uid;
    private String content;
    private String created_at;
    private int like_count;
    /**
     * Kept apart from the size of reply; nothing keeps the two equal.
     */
    private int reply_count;
    /**
     * Stored apart from like_count; setIs_like leaves the count unchanged, so code that toggles a
     * like must update both.
     */
    private boolean is_like;
    private String comments_reply_nickname;
    /**
     * Replies are CommentBean too, so each can carry its own reply list. getReply returns this
     * list itself, not a copy, and it may be null.
     */
    private List<CommentBean> reply;
    private UserInfoBean user;

    public int getComments_id() {
        return comments_id;
    }

    public void setComments_id(int comments_id) {
        this.comments_id = comments_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getComments_reply_nickname() {
        return comments_reply_nickname;
    }

    public void setComments_reply_nickname(String comments_reply_nickname) {
        this.comments_reply_nickname = comments_reply_nickname;
    }

    public List<CommentBean> getReply() {
        return reply;
    }

    public void setReply(List<CommentBean> reply) {
        this.reply = reply;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
