package com.zalrenix.lalifa.model;

import java.util.List;

/** Province entry of the region list, with its cities. */
public class JsonBean extends BaseBean {
    private String name;
    /**
     * Cities of this province, each with its own district list.
     */
    private List<CityBeen> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBeen> getCity() {
        return city;
    }

    public void setCity(List<CityBeen> city) {
        this.city = city;
    }
}
