package com.kwad.sdk.core.webview.response;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

/**
 * Handler with an empty key that rejects every call with error code -1 and a fixed message,
 * ignoring the request string, and holds no state to release.
 */
public final class DefaultCallHandler implements JsHandler {
    @Override // com.kwad.sdk.core.webview.response.JsHandler
    @NonNull
    public final String getKey() {
        return "";
    }

    @Override // com.kwad.sdk.core.webview.response.JsHandler
    public final void handle(String str, @NonNull JsCallback jsCallback) {
        jsCallback.onError(-1, StringDecryptKt.decryptString(new byte[0], 189));
    }

    @Override // com.kwad.sdk.core.webview.response.JsHandler
    public final void onDestroy() {
    }
}
