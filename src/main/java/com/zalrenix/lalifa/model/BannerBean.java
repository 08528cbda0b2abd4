/*
 * Holds one banner entry with plain getters and setters; nothing here validates the url or the
 * link.
 */
package com.zalrenix.lalifa.model;

/** Home banner: image url, link and link type. */
public class BannerBean extends BaseBean {
    private String url;
    private String link_to;
    /**
     * The link type is an int that is not interpreted here; it stays 0 until set.
     */
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink_to() {
        return link_to;
    }

    public void setLink_to(String link_to) {
        this.link_to = link_to;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
