/*
 * Pairs one CommentBean, held in info, with one CommentTopBean, held in reply_list. Each setter
 * stores the reference it receives, and each getter returns it, or null if it was never set.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

public class CommentTopHuifuBean extends BaseBean {
    private CommentBean info;
    private CommentTopBean reply_list;
    public CommentBean getInfo() {
        return info;
    }

    public void setInfo(CommentBean info) {
        this.info = info;
    }

    public CommentTopBean getReply_list() {
        return reply_list;
    }

    public void setReply_list(CommentTopBean reply_list) {
        this.reply_list = reply_list;
    }
}
