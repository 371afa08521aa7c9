/*
 * Bridge handler with a decoded key. Its request handler a is overridable and empty, so the base
 * class ignores every request and never answers the callback.
 */
package com.kwad.components.core.webview.tachikoma.b;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

public class q implements com.kwad.sdk.core.webview.c.a {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 19);
    }

    @Override
    public void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {

    }

    @Override
    public final void onDestroy() {

    }
}
