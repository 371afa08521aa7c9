package com.kwad.sdk.ip.direct;

/** The name the DNS hook uses for {@link DirectIpManager}'s host lookup. */
public final class IpDirectHelper {

    private IpDirectHelper() {
    }

    public static String getIpByHost(String hostname) {
        return DirectIpManager.getIpForHost(hostname);
    }
}
