/*
 * Holds four string values, contribute, wall, dedication and pay, as plain properties with no
 * checks, and ParamsTopBean nests one as its other field.
 */
package com.zalrenix.lalifa.model;

public class OtherBean extends BaseBean {
    /**
     * All four fields stay null until set, since no constructor or initializer gives them a value.
     */
    private String contribute;
    private String wall;
    private String dedication;
    private String pay;

    public String getContribute() {
        return contribute;
    }

    public void setContribute(String contribute) {
        this.contribute = contribute;
    }

    public String getWall() {
        return wall;
    }

    public void setWall(String wall) {
        this.wall = wall;
    }

    public String getDedication() {
        return dedication;
    }

    public void setDedication(String dedication) {
        this.dedication = dedication;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
