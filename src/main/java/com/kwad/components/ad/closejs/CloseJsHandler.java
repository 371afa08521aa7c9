/*
 * Lets native code tell the web page that a close happened: notifyClose sends a success with no
 * payload to the callback the page bound, and does nothing before binding or after onDestroy
 * clears it.
 */
package com.kwad.components.ad.closejs;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

public final class CloseJsHandler implements JsHandler {
    private JsCallback callback;

    @Override
    public final void bindCallback(String s, @NonNull JsCallback jsOnPrimaryClickCallback) {
        this.callback = jsOnPrimaryClickCallback;
    }

    public final void notifyClose() {
        JsCallback jsCallback = this.callback;
        if (jsCallback != null) {
            jsCallback.onSuccess(null);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 194);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }
}
