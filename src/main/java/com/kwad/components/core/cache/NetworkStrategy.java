/*
 * Sends an ad request to the ad server as a JSON POST on a shared worker thread and passes the
 * parsed answer, or an error, to a callback. requestFromNetwork is the shared entry point: the
 * default strategy uses it with a caching callback, while loadAd uses it with a callback that only
 * delivers. The answer is parsed for the request's ad scene and is always marked as not from
 * cache.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.ad.request.AdRequest;
import com.kwad.components.core.request.ResultCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Loads the ads from the ad server and hands the answer on as it is. */
public final class NetworkStrategy implements LoadStrategy {
    /** The error code of a request that got no answer from the server. */
    public static final int ERROR_NETWORK = -1;

    /** Posts the request to the ad server on a worker thread; the answer goes to {@code callback}. */
    public static void requestFromNetwork(final AdRequestModel adRequestModel, @NonNull final ResultCallback callback) {
        // The callback runs on this worker thread, not on the main thread.
        GlobalThreadPools.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                String response;
                try {
                    // Every failure lands here, including a non-200 status, and becomes
                    // ERROR_NETWORK; a null exception message becomes the text "null".
                    response = post(new AdRequest(adRequestModel));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                    callback.onError(ERROR_NETWORK, String.valueOf(e.getMessage()));
                    return;
                }
                // The answer is parsed only when post returned a body; fromCache is false because
                // it came from the network.
                callback.onAdResult(AdResultData.createFromResponseJson(response, adRequestModel.requestParams.adScene), false);
            }
        });
    }

    private static String post(AdRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        InputStream in = null;
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The connect and read timeouts are 10 seconds each, so a stalled server fails after
            // at most about 10 s per phase.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The request's own headers are set after Content-Type, so a header with the same name
            // replaces it.
            for (Map.Entry<String, String> header : request.getHeader().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            OutputStream out = connection.getOutputStream();
            out.write(request.getBody().toString().getBytes("UTF-8"));
            out.close();
            // Only 200 counts as success; a 204, for example, fails as "HTTP 204" and no body is
            // read.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + code);
            }
            in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            // The body is read in 4096-byte chunks until read returns -1, then decoded as UTF-8 in
            // one piece.
            for (int n; (n = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        } finally {
            // This runs on success and on failure; in may still be null when the status check
            // threw.
            IoUtils.closeQuietly(in);
            connection.disconnect();
        }
    }

    @Override
    public void loadAd(final AdRequestModel adRequestModel) {
        // Unlike the default strategy, nothing is cached here: the result or error is only passed
        // on.
        requestFromNetwork(adRequestModel, new ResultCallback() {
            @Override
            public void onAdResult(@NonNull AdResultData adResultData, boolean fromCache) {
                AdRequestModel.deliverResult(adRequestModel, adResultData, fromCache);
            }

            @Override
            public void onError(int code, String message) {
                AdRequestModel.deliverError(adRequestModel, code, message);
            }
        });
    }

    @Override
    public String getName() {
        return "network";
    }
}
