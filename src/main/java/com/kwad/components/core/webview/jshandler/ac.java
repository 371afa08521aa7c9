package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import org.json.JSONObject;

/**
 * A web card's call that its template has loaded: the template info goes to the card's listener. Its key is a plain
 * name: the tree never names it.
 */
public class ac implements JsHandler {
    protected final b_2 bridge;
    protected final ApkDownloadHelper downloadHelper;
    private com.kwad.sdk.core.webview.d.a.a listener;

    public ac(b_2 bridge, ApkDownloadHelper downloadHelper, com.kwad.sdk.core.webview.d.a.a listener) {
        this.bridge = bridge;
        this.downloadHelper = downloadHelper;
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "ac";
    }

    @Override
    public void handleCall(String data, @NonNull JsCallback callback) {
        com.kwad.sdk.core.webview.d.b.a templateInfo = new com.kwad.sdk.core.webview.d.b.a();
        try {
            templateInfo.parseJson(new JSONObject(data));
        } catch (Exception e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        if (listener != null) {
            listener.a(templateInfo);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
