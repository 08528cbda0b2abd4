/*
 * Carries one gift being sent in chat: an image URL, a count as text and an SVGA animation URL.
 * Its only constructor sets all three together.
 */
package com.zalrenix.lalifa.ui.rongyun.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Gift being sent in a chat. */
public class SendLiwuBean extends BaseBean {
    private String imageUrl;
    /**
     * num is a String, for example "3". It can be shown directly but must be parsed to count.
     */
    private String num;
    private String svgaUrl;

    public SendLiwuBean(String imageUrl, String num, String svgaUrl) {
        this.imageUrl = imageUrl;
        this.num = num;
        this.svgaUrl = svgaUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }
}
