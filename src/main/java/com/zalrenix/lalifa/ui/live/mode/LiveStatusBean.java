/*
 * Wraps a single int status, which reads 0 until setStatus stores another value.
 */
package com.zalrenix.lalifa.ui.live.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Live room state. */
public class LiveStatusBean extends BaseBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
