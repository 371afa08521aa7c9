/*
 * Forwards toast parameters built by the caller to the JS side through the base handler's
 * sendToJs, under its own decoded registration key.
 */
package com.kwad.components.ad.reward.webview;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.config.ToastParams;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;

public final class ToastJsHandler extends TachikomaHandler {

    public final void sendData(ToastParams data) {
        super.sendToJs(data);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 83);
    }
}
