package com.zalrenix.lalifa.model;

import java.util.List;

/** City entry of the region list, with its districts. */
public class CityBeen extends BaseBean {
    private String name;
    /**
     * District names of this city as plain strings; null until set.
     */
    private List<String> area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }
}
