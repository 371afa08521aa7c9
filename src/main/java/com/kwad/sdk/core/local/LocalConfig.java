package com.kwad.sdk.core.local;

import android.content.Context;
import android.provider.Settings;

import com.kwad.sdk.service.ServiceProvider;

/** Settings of this device that the SDK's pages follow. */
public final class LocalConfig {
    private LocalConfig() {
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
