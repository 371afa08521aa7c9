/*
 * Reads the screen size in pixels and the density from the context's display metrics, and the
 * app's own version name through PackageUtils.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class SystemInfoUtils {
    private SystemInfoUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = PackageUtils.getPackageInfo(context, context.getPackageName(), 0);
        // Returns an empty string rather than null when the package info or its versionName is
        // missing, so callers can use the result as text directly.
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
