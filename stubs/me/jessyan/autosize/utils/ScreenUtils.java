// Stand-in for AndroidAutoSize's ScreenUtils (not served by Maven Central): the screen size its callers read.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The screen's width and height in pixels; zeros without a context. */
    public static int[] getScreenSize(Context context) {
        if (context == null) {
            return new int[] {0, 0};
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }
}
