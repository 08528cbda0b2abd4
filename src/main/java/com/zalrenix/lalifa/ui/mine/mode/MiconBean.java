/*
 * Holds one coin package: a numeric package_id, plus a coin amount and price both kept as text.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Coin package. */
public class MiconBean extends BaseBean {
    private int package_id;
    /**
     * mcoin and price are Strings, so parse them before comparing or sorting.
     */
    private String mcoin;
    private String price;

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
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
}
