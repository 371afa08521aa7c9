package com.kwad.sdk.core.device;

import android.os.Build;

/** Device checks of the SDK config. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The template (TK) renderer runs from Android 5.0 (API 21) on. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
