/*
 * Converts color strings and ints into ARGB ints with a chosen alpha, and blends two colors
 * channel by channel. The resource-based blend reads both colors from the Context and passes them
 * to the same interpolation.
 */
package com.zalrenix.lalifa.utils;

import android.content.Context;
import android.graphics.Color;

public class ColorUtil {

    public static int parserColor(String colorString, int alpha){
        int color = Color.parseColor(colorString);
        // The masks keep only red, green and blue, so any alpha in the string is replaced; e.g.
        // "#80FF0000" with alpha 255 gives opaque red.
        return Color.argb(alpha, (color&0xff0000)>>16, (color&0xff00)>>8,(color&0xff));
    }

    public static int parserColor(int color, int alpha){
        return Color.argb(alpha, (color&0xff0000)>>16, (color&0xff00)>>8,(color&0xff));
    }

    public static int parserColor(int color){
        // This uses the same channel split with alpha fixed at 255, so the result is always fully
        // opaque.
        return Color.argb(255, (color&0xff0000)>>16, (color&0xff00)>>8,(color&0xff));
    }

    public static int parserColor(String colorString){
        return Color.parseColor(colorString);
    }

    /**
     * 获取两种颜色资源之间的渐变色
     */
    public static int getNewColorByStartEndColor(Context context, float fration, int startId, int
            endId) {
        return evaluate(fration, context.getResources().getColor(startId), context.getResources().getColor(endId));
    }

    /**
     * 获取两种颜色之间的渐变色
     */
    public static int evaluate(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xFF;
        int startR = (startValue >> 16) & 0xFF;
        int startG = (startValue >> 8) & 0xFF;
        int startB = startValue & 0xFF;

        int endA = (endValue >> 24) & 0xFF;
        int endR = (endValue >> 16) & 0xFF;
        int endG = (endValue >> 8) & 0xFF;
        int endB = endValue & 0xFF;

        // Each channel moves linearly from start to end, truncated toward zero; e.g. fraction 0.5
        // from 0xFF000000 to 0xFFFFFFFF gives 0xFF7F7F7F.
        return (startA + (int) (fraction * (endA - startA))) << 24
                | (startR + (int) (fraction * (endR - startR))) << 16
                | (startG + (int) (fraction * (endG - startG))) << 8
                | (startB + (int) (fraction * (endB - startB)));
    }

}
