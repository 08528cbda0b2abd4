/*
 * Pairs a String id with a display name. The two-argument constructor fills both, while the empty
 * one leaves both null for the setters to fill.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Choice in a picker: id and label. */
public class ShaixuanBean extends BaseBean {
    private String id;
    private String name;

    public ShaixuanBean() {
    }

    public ShaixuanBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
