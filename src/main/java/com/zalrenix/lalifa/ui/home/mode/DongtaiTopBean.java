/*
 * Wraps a list of DongtaiBean items in data; getData returns whatever list setData stored, or null
 * if none was set.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

public class DongtaiTopBean extends BaseBean {

    private List<DongtaiBean> data;

    public List<DongtaiBean> getData() {
        return data;
    }

    public void setData(List<DongtaiBean> data) {
        this.data = data;
    }

}
