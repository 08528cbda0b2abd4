/*
 * Wraps one list of UserInfoBean in data; getData returns that same list, or null before setData
 * is called.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

/** Page of users. */
public class UserInfoTopBean extends BaseBean {
    private List<UserInfoBean> data;

    public List<UserInfoBean> getData() {
        return data;
    }

    public void setData(List<UserInfoBean> data) {
        this.data = data;
    }
}
