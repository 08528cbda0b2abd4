/* Stand-in for ImagePicker (com.lzy.imagepicker, not served here): only the members lalifa calls. */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;

    public static ImagePicker getInstance() { return INSTANCE; }

    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public boolean isMultiMode() { return multiMode; }
    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }
    public int getSelectLimit() { return selectLimit; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }

    /* The grid lists files by name and has no camera; cropping passes the file through, so these only take the settings. */
    public void setShowCamera(boolean showCamera) { }
    public void setCrop(boolean crop) { }
    public void setFocusWidth(int focusWidth) { }
    public void setFocusHeight(int focusHeight) { }
    public void setOutPutX(int outPutX) { }
    public void setOutPutY(int outPutY) { }
}
