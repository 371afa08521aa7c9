/*
 * Turns each JS call into a call to the overridable onCalled hook, ignoring the params and sending
 * no response. Subclasses react to the request only by overriding onCalled.
 */
package com.kwad.components.ad.reward.webview;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

public class RefreshJsHandler implements JsHandler {

    private RefreshCallback callback;

    /**
     * 被 JS 侧调用后的回调。
     */
    public void onCalled() {
    }

    @Override
    public final void handleCall(String params, @NonNull JsCallback jsCallback) {
        onCalled();
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 174);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    public interface RefreshCallback {

    }
}
