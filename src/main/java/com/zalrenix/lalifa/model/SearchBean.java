/*
 * Holds one past search term as its name, with a getter and a setter.
 */
package com.zalrenix.lalifa.model;

/** Search history entry. */
public class SearchBean extends BaseBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
