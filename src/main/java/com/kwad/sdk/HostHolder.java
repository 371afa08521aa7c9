package com.kwad.sdk;

/**
 * The address of the SDK's servers. The setting {@code kwad.host} (a system property) names it; unset,
 * it is a server on this machine.
 */
public final class HostHolder {
    public static final String HOST_PROPERTY = "kwad.host";
    private static final String LOCAL_HOST = "http://127.0.0.1:8080";

    private HostHolder() {
    }

    public static String getHost() {
        return System.getProperty(HOST_PROPERTY, LOCAL_HOST);
    }

    public static String getAdUrl() {
        return getHost() + "/ad";
    }

    public static String getApiUrl() {
        return getHost() + "/api";
    }

    public static String getMobileIdUrl() {
        return getHost() + "/mobileid";
    }
}
