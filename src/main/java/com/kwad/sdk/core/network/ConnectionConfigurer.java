/*
 * Sets fixed limits on a connection before it is used: 3 s to connect, 6 s per read, and no
 * response caching.
 */
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

/** The SDK's connection settings: timeouts, no caches. */
public final class ConnectionConfigurer {
    private ConnectionConfigurer() {
    }

    public static void configure(HttpURLConnection connection) {
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(6000);
        connection.setUseCaches(false);
    }
}
