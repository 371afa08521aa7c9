package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.response.JsCallback;

/** A TK handler that keeps the template's callback, so the page can tell the template its state again later. */
public class TkOrientationListener extends TkJsHandler {
    @Nullable
    private JsCallback callback;

    @Override
    public void handle(String data, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    public void notifyResult(JsonModel result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
