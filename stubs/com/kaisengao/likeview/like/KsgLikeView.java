/* Stand-in for KsgLikeView (com.kaisengao.likeview, not served here): only the members lalifa calls.
 * addFavor floats one of the given heart images up from the bottom and removes it when it fades out. */
package com.kaisengao.likeview.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KsgLikeView extends FrameLayout {
    private final List<Integer> images = new ArrayList<>();
    private final Random random = new Random();

    public KsgLikeView(Context context) { super(context); }

    public KsgLikeView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void addLikeImages(List<Integer> resIds) { images.addAll(resIds); }

    public void addFavor() {
        if (images.isEmpty()) return;
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(images.get(random.nextInt(images.size())));
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = getHeight() > 0 ? getHeight() : 300f;
        heart.animate().translationY(-rise).translationX((random.nextFloat() - 0.5f) * rise / 3)
                .alpha(0f).setDuration(2000).withEndAction(() -> removeView(heart)).start();
    }
}
