/*
 * Holds one coin record line: a type label, a coin amount, a price, a payment channel label and a
 * time. All are text, with plain getters and setters.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Coin record. */
public class RecordBean extends BaseBean {
    private String type_title;
    /**
     * mcoin and price stay Strings. For example, "100" and "10.00" are kept exactly as given, so
     * parse them before adding records up.
     */
    private String mcoin;
    private String price;
    /**
     * This is a display label, not a code, so it can be shown as is.
     */
    private String pay_channel_label;
    private String created_at;

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public String getMcoin() {
        return mcoin;
    }

    public void setMcoin(String mcoin) {
        this.mcoin = mcoin;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPay_channel_label() {
        return pay_channel_label;
    }

    public void setPay_channel_label(String pay_channel_label) {
        this.pay_channel_label = pay_channel_label;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
