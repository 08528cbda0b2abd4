/*
 * Holds one gift as parsed data: a numeric id, a title, an image reference, a price kept as text
 * and an svga_img reference. It has only plain getters and setters.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Gift of the gift list. */
public class GiftBean extends BaseBean {
    /**
     * gift_id is 0 when the data leaves it out.
     */
    private int gift_id;
    private String title;
    private String img;
    /**
     * price is a String, so callers must parse it before any arithmetic.
     */
    private String price;
    private String svga_img;

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSvga_img() {
        return svga_img;
    }

    public void setSvga_img(String svga_img) {
        this.svga_img = svga_img;
    }
}
