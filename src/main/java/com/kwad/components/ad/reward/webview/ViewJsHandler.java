/*
 * Forwards WebSceneParams built by the caller to the JS side through the base handler's sendToJs,
 * under its own decoded registration key.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.config.WebSceneParams;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;
import com.u.boh.StringDecoder;

public final class ViewJsHandler extends TachikomaHandler {

    public final void sendView(WebSceneParams data) {
        super.sendToJs(data);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 243);
    }
}
