package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsHandler;

/**
 * A web card's hide steps: the card calls {@link #tU()} before it hides and {@link #tV()} after. What the page is
 * told at each step is not shown, so the steps tell it nothing. Plain key.
 */
public final class az implements JsHandler {
    @NonNull
    @Override
    public String getKey() {
        return "az";
    }

    public void tU() {
    }

    public void tV() {
    }

    @Override
    public void onDestroy() {
    }
}
