/*
 * Holds one image slot with a path, a drawable id and a flag, exposed through getters and setters
 * only.
 */
package com.zalrenix.lalifa.model;

/** Picked image; location marks the "add" placeholder that shows drawable. */
public class ImageBean extends BaseBean {
    private String path;
    /**
     * The resource id is an int; it is 0 when never set.
     */
    private int drawable;
    /**
     * Defaults to false, so a new ImageBean counts as an ordinary picked image until the flag is
     * set.
     */
    private boolean location;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }
}
