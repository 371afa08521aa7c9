package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

/** A handler a TK page registers: it answers a call of the template's JS; registered under its own class name. */
public class TkJsHandler implements JsHandler {
    @NonNull
    @Override
    public String getKey() {
        return getClass().getName();
    }

    @Override
    public void handle(String data, @NonNull JsCallback callback) {
    }

    @Override
    public void onDestroy() {
    }
}
