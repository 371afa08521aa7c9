/*
 * Downloads a URL into an OutputStream through an AdHttpProxy chosen on first use and cached in a
 * static field. On that first call, shouldUseProxy asks AdBrowseService whether it is enabled, and
 * the code picks AdProxyFactory.create() if so and DefaultHttpProxy otherwise. Later calls reuse
 * that proxy even if the service state changes. Exceptions are caught, logged and reported through
 * DownloadResult.msg with a false return.
 */
package com.kwad.sdk.core.network.http;

import app.logging.Log2;
import app.util.codec.StringDecryptKt;

import com.kwad.framework.flags.DebugFlags;
import com.kwad.sdk.AdProxyFactory;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.core.network.proxy.ServiceHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseService;
import com.u.boh.StringDecoder;

import java.io.OutputStream;

public final class ProxyDownloader {
    /**
     * Stays null until the first downloadToStream call stores the chosen proxy.
     */
    private static AdHttpProxy proxy;

    /**
     * A missing service counts as disabled.
     */
    private static boolean shouldUseProxy() {
        AdBrowseService service = ServiceProvider.get(AdBrowseService.class);
        return service != null ? service.isEnabled() : false;
    }

    /**
     * Returns true when the proxy call finishes without throwing, whatever the proxy itself
     * returns. On an exception, result.msg receives the message, so result must be non-null
     * whenever the download can fail.
     */
    public static boolean downloadToStream(String url, OutputStream outputStream, DownloadResult result, long limit, boolean switchHeaders, AdHttpResponseListener adHttpResponseListener) {
        boolean shouldUseProxy = shouldUseProxy();
        AdHttpProxy adHttpProxy = proxy;
        if (adHttpProxy == null) {
            Logger2.debug(StringDecryptKt.decryptString(new byte[]{}, 50), new StringBuilder(StringDecoder.decode(new byte[]{}, 144)).append(shouldUseProxy).toString());
            if (shouldUseProxy) {
                adHttpProxy = AdProxyFactory.create();
            } else {
                adHttpProxy = new DefaultHttpProxy();
            }
            proxy = adHttpProxy;
        }
        // This only logs which proxy kind is in use, in debug builds.
        if (DebugFlags.debugMode) {
            if (adHttpProxy instanceof ServiceHttpProxy) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 128));
            } else {
                Logger2.debug(StringDecryptKt.decryptString(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 251));
            }
        }
        try {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 39), new StringBuilder(StringDecoder.decode(new byte[]{}, 239)).append(limit).append(StringDecoder.decode(new byte[]{}, 192)).append(url).toString());
            adHttpProxy.downloadUrlToStream(url, outputStream, limit, switchHeaders, adHttpResponseListener);
            return true;
        } catch (Exception e) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 22), Log2.stackTraceOf(e));
            result.msg = e.getMessage();
            return false;
        }
    }

    /**
     * Carries the failure message out of downloadToStream; msg is left untouched on success.
     */
    public static final class DownloadResult {
        public String msg;
    }
}
