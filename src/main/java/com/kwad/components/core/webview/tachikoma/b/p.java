/*
 * Bridge handler on w whose a pushes a config z object through the inherited b while enable is
 * true. enable starts true, and nothing here clears it.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.config.z;
import com.u.boh.StringDecoder;

public final class p extends w {
    private boolean enable = true;

    public final void a(z info) {
        if (enable) {
            super.b(info);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decryptString(new byte[]{}, 251);
    }

    @Override
    public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
     super.a(param, callback);
    }

}
