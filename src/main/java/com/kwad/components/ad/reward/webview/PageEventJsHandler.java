/*
 * Forwards each JS call to a PageEventCallback set through setCallback, ignoring the params. With
 * no callback set, or after onDestroy clears it, calls do nothing.
 */
package com.kwad.components.ad.reward.webview;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

public final class PageEventJsHandler implements JsHandler {

    private PageEventCallback callback;

    public final void setCallback(PageEventCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 175);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @Override
    public final void handleCall(String params, @NonNull JsCallback jsCallback) {
        if (callback != null) {
            callback.onEvent();
        }
    }

    public interface PageEventCallback {
        void onEvent();
    }
}
