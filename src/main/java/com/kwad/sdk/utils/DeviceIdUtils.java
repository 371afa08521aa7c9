package com.kwad.sdk.utils;

/** Device ids the host may hand to the SDK in place of reading them. This host hands in none. */
public final class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    public static boolean isCustomOaidEnabled() {
        return false;
    }

    public static String getCustomOaid() {
        return null;
    }
}
