/*
 * Wraps one list of ZanMeBean entries in a BaseBean.
 */
package com.zalrenix.lalifa.ui.chat.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

public class ZanmeTopBean extends BaseBean {
    /**
     * Stays null until setData runs; the getter hands back the stored reference.
     */
    private List<ZanMeBean> data;

    public List<ZanMeBean> getData() {
        return data;
    }

    public void setData(List<ZanMeBean> data) {
        this.data = data;
    }
}
