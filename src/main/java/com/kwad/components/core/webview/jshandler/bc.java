/*
 * Each page call adds the same listener to the ad's download helper and answers success at once.
 * onDestroy removes that listener, so the helper stops reporting to it once the card is gone.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.core.download.deeplink.DownloadStatusListener;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

/** A web card's page asking to hear its ad's APK state: the card's listener is added to the ad's download helper. */
public final class bc implements JsHandler {
    private final b_2 bridge;
    private final ApkDownloadHelper downloadHelper;
    private final DownloadStatusListener listener;

    public bc(b_2 bridge, ApkDownloadHelper downloadHelper, DownloadStatusListener listener) {
        this.bridge = bridge;
        this.downloadHelper = downloadHelper;
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "bc";
    }

    @Override
    public void handleCall(String data, @NonNull JsCallback callback) {
        // With no helper the page still gets success, but no listener is added.
        if (downloadHelper != null) {
            downloadHelper.addListener(listener);
        }
        // The answer carries no data and does not wait for any download state.
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        if (downloadHelper != null) {
            downloadHelper.removeListener(listener);
        }
    }
}
