package com.kwad.sdk;

/**
 * Where the SDK's requests go: the server named by the system property "kwad.sdk.host"
 * (default: this machine, http://127.0.0.1:8080), and the request URLs under it.
 */
public final class HostHolder {

    private HostHolder() {
    }

    public static String getHost() {
        return System.getProperty("kwad.sdk.host", "http://127.0.0.1:8080");
    }

    public static String getApiUrl() {
        return getHost() + "/rest/api";
    }

    public static String getAdUrl() {
        return getHost() + "/rest/ad";
    }

    public static String getActionReportUrl() {
        return getHost() + "/rest/action";
    }

    public static String getMobileIdUrl() {
        return getHost() + "/rest/mobileid";
    }
}
