package com.zalrenix.lalifa.ui.chat.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Message exchanged on a friend request. */
public class HuifuBean extends BaseBean {
    /**
     * One message in NewFriendBean's reply list.
     */
    private int uid;
    private String content;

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
}
