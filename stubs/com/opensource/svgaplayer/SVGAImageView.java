/* Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer, not served here): only the members lalifa calls.
 * Nothing is drawn: an animation runs in cycles of CYCLE_MS, looping until stopped (onRepeat after each cycle);
 * stopping it, or leaving the window, finishes it (onFinished). */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final long CYCLE_MS = 1000;
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private boolean animating;
    private final Runnable cycleEnd = new Runnable() {
        @Override
        public void run() {
            if (!animating) return;
            if (callback != null) callback.onRepeat();
            if (animating) postDelayed(this, CYCLE_MS);
        }
    };

    public SVGAImageView(Context context) { super(context); }

    public SVGAImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setVideoItem(SVGAVideoEntity videoItem) { this.videoItem = videoItem; }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public void startAnimation() {
        if (videoItem == null || animating) return;
        animating = true;
        postDelayed(cycleEnd, CYCLE_MS);
    }

    public void stopAnimation() {
        if (!animating) return;
        animating = false;
        removeCallbacks(cycleEnd);
        if (callback != null) callback.onFinished();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
