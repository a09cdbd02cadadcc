/*
 * Each call reads the metrics again rather than caching them. Widths and heights are whole pixels,
 * and the dp values are unrounded floats.
 */
package com.xy.ads.display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp/px conversions from the context's DisplayMetrics.
 */
public class DisplayUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return px2dp(context, getScreenWidth(context));
    }

    public static float getScreenHeightDp(Context context) {
        return px2dp(context, getScreenHeight(context));
    }

    public static float px2dp(Context context, float px) {
        // Divides by density: 1080 px at density 3.0 gives 360 dp.
        return px / metrics(context).density;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 is 28.0, which gives 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }
}
