package com.zalrenix.lalifa.ui.chat.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

/** Page of friend rows. */
public class NewFriendTopBean extends BaseBean {
    /**
     * The rows of one page, each a NewFriendBean.
     */
    private List<NewFriendBean> data;

    public List<NewFriendBean> getData() {
        return data;
    }

    public void setData(List<NewFriendBean> data) {
        this.data = data;
    }
}
