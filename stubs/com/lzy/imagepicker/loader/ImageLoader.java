/* Stand-in for ImagePicker's ImageLoader interface (com.lzy.imagepicker, not served here): what GlideImageLoader implements. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
