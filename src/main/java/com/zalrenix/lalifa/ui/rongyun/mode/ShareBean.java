/*
 * Holds a shared post's id and content as text. The no-argument constructor leaves both null, and
 * the two-argument one fills both.
 */
package com.zalrenix.lalifa.ui.rongyun.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Shared post sent as a chat message. */
public class ShareBean extends BaseBean {
    private String id;
    private String content;

    public ShareBean() {
    }

    public ShareBean(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
