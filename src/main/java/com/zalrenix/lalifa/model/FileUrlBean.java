package com.zalrenix.lalifa.model;

/** Upload reply: the stored file path. */
public class FileUrlBean extends BaseBean {
    /**
     * Path of the stored file as returned by the upload.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
