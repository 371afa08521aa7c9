/*
 * Reads a context's resource configuration to tell orientation and screen size class, and detaches
 * views from their parents so they can be reused or dropped.
 */
package app.toast;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Orientation and view-tree helpers the ad views use. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * False for a null context; an undefined orientation makes both this and isLandscape false.
     */
    public static boolean isPortrait(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Keeps only the size bits of screenLayout, so large and xlarge pass: xlarge (4) against large
     * (3) is true, normal (2) is false. The context must not be null.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Takes the view out of its parent, if it has one. */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A parent that is not a ViewGroup, as a window's root view has, is left alone.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void removeView(View view) {
        removeFromParent(view);
    }

    /** Empties the container and takes it out of its parent. */
    public static void recycleView(ViewGroup container) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        removeFromParent(container);
    }
}
