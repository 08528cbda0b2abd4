package com.zalrenix.base.widget.wxphonto;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.zalrenix.base.control.Glides;

/**
 * The image picker's loader: shows each picked picture through Glides.
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glides.getInstance().load(activity, path, imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
