/*
 * Holds one VIP package: a numeric id, a title, and two prices as text (a per-day price and an
 * original price). It has only plain getters and setters.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** VIP package. */
public class VipBean extends BaseBean {
    private int id;
    private String title;
    /**
     * Both prices are Strings, so parse them before comparing day_price with original_price.
     */
    private String day_price;
    private String original_price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDay_price() {
        return day_price;
    }

    public void setDay_price(String day_price) {
        this.day_price = day_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }
}
