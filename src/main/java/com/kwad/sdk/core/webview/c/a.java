package com.kwad.sdk.core.webview.c;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

/** The scrambled name of {@link JsHandler}: the bridge's call arrives as {@link #a(String, c)}. */
public interface a extends JsHandler {
    void a(String data, @NonNull c callback);

    @Override
    default void handle(String data, @NonNull JsCallback callback) {
        a(data, c.of(callback));
    }
}
