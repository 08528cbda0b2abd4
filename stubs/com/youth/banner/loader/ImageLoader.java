/* Stand-in for youth Banner 1.x (not served here): only the members lalifa calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** The Banner asks its loader for one ImageView per image and has it show the image's path there. */
public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
