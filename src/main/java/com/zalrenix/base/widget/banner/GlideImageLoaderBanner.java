package com.zalrenix.base.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.zalrenix.base.control.Glides;

/**
 * The banner's loader: shows each banner picture through Glides, cropped to fill when asked.
 */
public class GlideImageLoaderBanner extends ImageLoader {
    private final boolean crop;

    public GlideImageLoaderBanner(boolean crop) {
        this.crop = crop;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (crop) imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glides.getInstance().load(context, String.valueOf(path), imageView);
    }
}
