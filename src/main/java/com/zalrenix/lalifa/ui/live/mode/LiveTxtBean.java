/*
 * Pairs a sender name with the message text as two independent Strings, both null until set; no
 * method formats or joins them.
 */
package com.zalrenix.lalifa.ui.live.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Chat line of a live room. */
public class LiveTxtBean extends BaseBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
