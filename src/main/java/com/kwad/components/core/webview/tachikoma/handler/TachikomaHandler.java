package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.components.core.webview.tachikoma.b.w;
import com.kwad.sdk.core.JsonModel;

/** The readable name of the push-to-JS base {@link w}. */
public abstract class TachikomaHandler extends w {
    public void sendToJs(JsonModel data) {
        b(data);
    }
}
