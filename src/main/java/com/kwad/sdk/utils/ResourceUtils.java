package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

/** The host's resources as the SDK's notifications use them. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    /** A drawable of the host by name (0 when there is none). */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getAppIconId(Context context) {
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.stat_sys_download_done;
    }
}
