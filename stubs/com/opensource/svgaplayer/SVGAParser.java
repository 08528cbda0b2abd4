/* Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer, not served here): only the members lalifa calls.
 * Nothing is downloaded or decoded: the completion gets an entity for the URL, on the main thread. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) { }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (url == null) callback.onError();
            else callback.onComplete(new SVGAVideoEntity(url));
        });
    }
}
