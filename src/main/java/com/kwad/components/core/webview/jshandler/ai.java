package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.core.webview.response.JsHandler;

/** A handler of a web card over its shared context; what the page asks of it is not shown, so it answers nothing. */
public final class ai implements JsHandler {
    private final b_2 bridge;

    public ai(b_2 bridge) {
        this.bridge = bridge;
    }

    @NonNull
    @Override
    public String getKey() {
        return "ai";
    }

    @Override
    public void onDestroy() {
    }
}
