/*
 * Logs a view's width whenever a layout pass changes it. One global layout listener is kept
 * registered only while the view is attached to a window: it is added at once if the view is
 * already attached, added again on each attach and removed on each detach.
 */
package app.cover.load;

import android.view.View;
import android.view.ViewTreeObserver;

import app.util.LogUtils;

/** Helpers for the media views the house template ads add. */
public final class AdViewUtil {
    private static final String TAG = "AdViewUtil";

    private AdViewUtil() {
    }

    /** Logs the media view's width each time a layout pass changes it. */
    public static void watchViewWidth(final View view) {
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1, which no real width equals, so the first layout pass always logs.
            private int lastWidth = -1;

            @Override
            public void onGlobalLayout() {
                if (view.getWidth() != lastWidth) {
                    lastWidth = view.getWidth();
                    LogUtils.logDebug(TAG, "media width " + lastWidth);
                }
            }
        };
        // An already attached view gets no attach callback for its current attachment, so the
        // listener is added here.
        if (view.getWindowToken() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }
}
