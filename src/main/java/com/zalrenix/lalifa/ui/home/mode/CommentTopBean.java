/*
 * Wraps one list of CommentBean in data; getData returns that same list, or null before setData is
 * called.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

/** Page of comments. */
public class CommentTopBean extends BaseBean {
    private List<CommentBean> data;

    public List<CommentBean> getData() {
        return data;
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
    }
}
