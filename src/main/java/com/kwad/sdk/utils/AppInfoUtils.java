package com.kwad.sdk.utils;

import android.content.Context;

/** The host app's package info. */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /** The host app's version name, or "" when it can't be read. */
    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
