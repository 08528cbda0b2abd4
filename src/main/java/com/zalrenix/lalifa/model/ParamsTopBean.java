/*
 * Groups two strings, start_img and about_us, with a nested TreatyBean and OtherBean so they
 * travel as one object with plain accessors.
 */
package com.zalrenix.lalifa.model;

public class ParamsTopBean extends BaseBean {
    private String start_img;//启动页
    private String about_us;//关于我们
    /**
     * The nested beans stay null until set, so code calling getTreaty or getOther must check for
     * null before reading their fields.
     */
    private TreatyBean treaty;//协议
    private OtherBean other;//其他

    public String getStart_img() {
        return start_img;
    }

    public void setStart_img(String start_img) {
        this.start_img = start_img;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public TreatyBean getTreaty() {
        return treaty;
    }

    public void setTreaty(TreatyBean treaty) {
        this.treaty = treaty;
    }

    public OtherBean getOther() {
        return other;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }
}
