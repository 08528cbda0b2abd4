package com.zalrenix.base.control;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loading entry point. No image library is bundled, so nothing is fetched: the view shows
 * the placeholder and keeps the url as its tag.
 */
public class Glides {

    private static final Glides INSTANCE = new Glides();

    public static Glides getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String url, ImageView view) {
        if (view != null) {
            view.setTag(url);
        }
    }

    public void load(Context context, String url, ImageView view, int placeholder) {
        if (view != null) {
            view.setImageResource(placeholder);
            view.setTag(url);
        }
    }

    public void loadCircle(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }
}
