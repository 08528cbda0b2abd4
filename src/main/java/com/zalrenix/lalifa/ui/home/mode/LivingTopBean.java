/*
 * Wraps one list of LiveBean, from the live package, in data; getData returns null on a new
 * instance until setData stores a list.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;
import com.zalrenix.lalifa.ui.live.mode.LiveBean;

import java.util.List;

/** Page of live rooms. */
public class LivingTopBean extends BaseBean {
    private List<LiveBean> data;

    public List<LiveBean> getData() {
        return data;
    }

    public void setData(List<LiveBean> data) {
        this.data = data;
    }
}
