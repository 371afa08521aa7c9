/*
 * Hands a close call from the template to its callback; the call's data is never read.
 */
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;

/** The TK template asks to close its page. */
public class TkCloseHandler extends TkJsHandler {
    public interface TkCloseCallback {
        void onClose();
    }

    private TkCloseCallback callback;

    public TkCloseHandler(TkCloseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handle(String data, @NonNull JsCallback jsCallback) {
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the callback means a close that arrives after destroy does nothing.
        callback = null;
    }
}
