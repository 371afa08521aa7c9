/*
 * Reads the ad's main material URL on the SDK's cache executor and throws the bytes away. It then
 * tells the callback, on that worker thread, whether anything was read.
 */
package com.kwad.components.ad.banner.precache;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the start of a banner's video ahead of playing it: {@code adVideoPreCacheSize} KB, or the whole file when the
 * config says to continue loading all. The HTTP stack's own cache keeps what was read.
 */
public final class VideoPreCacher {
    private VideoPreCacher() {
    }

    /**
     * Returns at once. The ad's URL is resolved and read later on a pool thread.
     */
    public static void preCache(final AdTemplate adTemplate, @NonNull final AdVideoPreCacheConfig config,
        @NonNull final PreCacheCallback callback) {
        GlobalThreadPools.getCacheExecutor().submit(new Runnable() {
            @Override
            public void run() {
                if (read(AdInfoUtils.getMainMaterialUrl(AdInfoHelper.getAdInfo(adTemplate)), config)) {
                    callback.onCacheSuccess();
                } else {
                    callback.onCacheFailed();
                }
            }
        });
    }

    private static boolean read(String url, AdVideoPreCacheConfig config) {
        // When continueLoadingAll is set there is no cap. Otherwise the cap is the KB size times
        // 1024, so 800 gives 819200 bytes. The 1024L keeps the product a long.
        long limit = config.continueLoadingAll ? Long.MAX_VALUE : config.adVideoPreCacheSize * 1024L;
        InputStream in = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setUseCaches(true);
            in = connection.getInputStream();
            byte[] chunk = new byte[8192];
            long read = 0;
            // The cap is checked before each read of up to 8192 bytes, so the total can pass it by
            // less than one chunk.
            for (int n; read < limit && (n = in.read(chunk)) != -1; ) {
                read += n;
            }
            // An empty body counts as failure, and so does any exception, including a null or
            // malformed URL.
            return read > 0;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return false;
        } finally {
            // This runs on success and on failure. in is still null if the connection failed
            // before giving a stream.
            IoUtils.closeQuietly(in);
        }
    }
}
