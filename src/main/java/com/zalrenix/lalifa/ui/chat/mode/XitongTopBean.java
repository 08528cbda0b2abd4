/*
 * Wraps one list of XitongBean entries in a BaseBean.
 */
package com.zalrenix.lalifa.ui.chat.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

public class XitongTopBean extends BaseBean {
    /**
     * Stays null until setData runs; the getter hands back the stored reference, not a copy.
     */
    private List<XitongBean> data;

    public List<XitongBean> getData() {
        return data;
    }

    public void setData(List<XitongBean> data) {
        this.data = data;
    }
}
