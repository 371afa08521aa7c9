package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

/** Checks over a view's place on the screen. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Whether the view is shown and at least percent % of its area is on the screen. */
    public static boolean isVisible(View view, int percent) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visibleArea = (long) rect.width() * rect.height();
        long area = (long) view.getWidth() * view.getHeight();
        return visibleArea * 100 >= area * percent;
    }
}
