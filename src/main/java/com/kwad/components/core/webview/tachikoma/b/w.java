package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;

/** Base of the handlers that push data to JS: JS registers by calling it, then {@link #b} sends through that call's callback. */
public abstract class w implements com.kwad.sdk.core.webview.c.a {
    @Nullable
    private com.kwad.sdk.core.webview.c.c callback;

    @Override
    public void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        this.callback = callback;
    }

    public void b(JsonModel data) {
        com.kwad.sdk.core.webview.c.c current = callback;
        if (current != null) {
            current.a(data);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
