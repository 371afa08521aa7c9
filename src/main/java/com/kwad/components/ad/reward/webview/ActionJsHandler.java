/*
 * Turns a JS-side call into a call to the overridable onCalled hook. The call's params and
 * response callback are ignored, and the registration key is a fixed decoded string.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.u.boh.StringDecoder;

/**
 * 用来表示 JS 侧某个动作的 API。
 */
public class ActionJsHandler implements JsHandler {

    private ReadyCallback callback;

    /**
     * 被 JS 侧调用后的回调。
     */
    public void onCalled() {

    }

    @Override
    public final void handleCall(String params, @NonNull JsCallback jsCallback) {
        // handleCall is final, so subclasses change behavior only by overriding onCalled; nothing
        // is sent back through jsCallback.
        onCalled();
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 5);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    public interface ReadyCallback {

    }
}
