/*
 * Wraps one page of coin records as its list data. data is null until set, so check it before
 * iterating.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

/** Page of coin records. */
public class RecordTopBean extends BaseBean {
    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }

    public void setData(List<RecordBean> data) {
        this.data = data;
    }
}
