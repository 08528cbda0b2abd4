/*
 * Wraps one page of tasks as its list data, which is null until set.
 */
package com.zalrenix.lalifa.ui.task.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

/** Page of tasks. */
public class TaskTopBean extends BaseBean {
    private List<TaskBean> data;

    public List<TaskBean> getData() {
        return data;
    }

    public void setData(List<TaskBean> data) {
        this.data = data;
    }
}
