/*
 * Wraps a single StartBean under the property info, and getInfo returns null until set.
 */
package com.zalrenix.lalifa.model;

public class StarTopBean extends BaseBean {
    private StartBean info;

    public StartBean getInfo() {
        return info;
    }

    public void setInfo(StartBean info) {
        this.info = info;
    }
}
