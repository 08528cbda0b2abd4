/*
 * Holder for one city row; every field is a string with a getter and a setter.
 */
package com.zalrenix.lalifa.model;

/** City row of the city picker; pin_yin and capital drive sorting and headings. */
public class CityBean extends BaseBean {
    private String name;
    private String pin_yin;
    private String capital;

    public CityBean() {
    }

    /**
     * Sets only the name, so pin_yin and capital read back as null until their setters run.
     */
    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPin_yin() {
        return pin_yin;
    }

    public void setPin_yin(String pin_yin) {
        this.pin_yin = pin_yin;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }
}
