/* Stand-in for android-gif-drawable's GifImageView (its native decoder does not load on the JVM): only the members lalifa uses. */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
