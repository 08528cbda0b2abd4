/*
 * Holds two strings, link and start_image, as plain properties; StarTopBean nests one as info, and
 * both stay null until set.
 */
package com.zalrenix.lalifa.model;

public class StartBean extends BaseBean {
    private String link;
    private String start_image;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStart_image() {
        return start_image;
    }

    public void setStart_image(String start_image) {
        this.start_image = start_image;
    }
}
