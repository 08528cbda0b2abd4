/* Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker, not served here): only the members lalifa reads. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
