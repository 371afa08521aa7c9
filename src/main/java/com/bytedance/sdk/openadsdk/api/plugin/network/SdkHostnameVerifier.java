/*
 * One shared instance hands each host-name check to the HTTPS connection's default verifier, and
 * the private constructor keeps INSTANCE the only one.
 */
package com.bytedance.sdk.openadsdk.api.plugin.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** The SDK client's host-name check: the platform's default verification. */
public final class SdkHostnameVerifier implements HostnameVerifier {
    public static final SdkHostnameVerifier INSTANCE = new SdkHostnameVerifier();

    private SdkHostnameVerifier() {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default verifier is fetched on each call, so a default set later still applies.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
