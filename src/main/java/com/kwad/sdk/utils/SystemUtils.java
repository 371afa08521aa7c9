package com.kwad.sdk.utils;

/** Which device reads the host allows the SDK. */
public final class SystemUtils {

    private SystemUtils() {
    }

    /** The host does not forbid reading the OAID. */
    public static boolean isOaidFetchEnabled() {
        return true;
    }

    /** The host does not forbid reading the list of installed apps. */
    public static boolean isAppListAllowed() {
        return true;
    }
}
