package com.kwad.sdk.core.local;

import android.content.Context;
import android.provider.Settings;

import com.kwad.sdk.service.ServiceProvider;

/** Settings of this device that the SDK's pages follow. */
public final class LocalConfig {
    private static final String PREFS_NAME = "ksad_local_config";

    private LocalConfig() {
    }

    /** Whether ads may be kept on this device (its local store is there: the SDK has a context). */
    public static boolean isLocalAdEnabled() {
        return ServiceProvider.getContext() != null;
    }

    /** Keeps an ad's ext value on this device under its key. */
    public static void saveAdExt(String key, String value) {
        Context context = ServiceProvider.getContext();
        if (context == null || key == null) {
            return;
        }
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Whether the device turns the screen with its orientation (the system's auto-rotate setting). */
    public static boolean isAutoOrientation() {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return false;
        }
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
