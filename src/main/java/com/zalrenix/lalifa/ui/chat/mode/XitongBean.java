package com.zalrenix.lalifa.ui.chat.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** System notice; extra is JSON for XitongExBean. */
public class XitongBean extends BaseBean {
    private int notice_id;
    private String content;
    /**
     * This is kept as raw JSON text and is read as XitongExBean only where it is used.
     */
    private String extra;
    /**
     * The time is kept as the server's text and is not parsed here.
     */
    private String created_at;

    public int getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
