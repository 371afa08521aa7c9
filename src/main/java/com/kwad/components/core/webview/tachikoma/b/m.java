/*
 * Bridge handler on w that keeps w's request handling. It adds aQ, which wraps an int in a
 * tachikoma.c.v as its oh field and pushes it through the inherited b.
 */
package com.kwad.components.core.webview.tachikoma.b;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

public final class m extends w {

    @Override
    public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        super.a(param, callback);
    }

    public final void aQ(int data) {
        com.kwad.components.core.webview.tachikoma.c.v parmas = new com.kwad.components.core.webview.tachikoma.c.v();
        parmas.oh = data;
        super.b(parmas);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 227);
    }
}
