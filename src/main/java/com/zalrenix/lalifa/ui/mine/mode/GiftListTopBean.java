/*
 * Wraps a list of GiftListBean under the field data, which stays null until set.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

public class GiftListTopBean extends BaseBean {

    private List<GiftListBean> data;

    public List<GiftListBean> getData() {
        return data;
    }

    public void setData(List<GiftListBean> data) {
        this.data = data;
    }


}
