package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

/** Puts the SDK's common headers on a connection it opens. */
public final class ConnectionWrapper {
    private ConnectionWrapper() {
    }

    public static void wrapHttpURLConnection(HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", RequestHeaderHelper.getUserAgent());
    }
}
