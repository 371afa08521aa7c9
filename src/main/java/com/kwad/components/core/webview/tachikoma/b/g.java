/*
 * Bridge handler that replies to each request with the tachikoma.c.l object supplied at
 * construction. When that object is null the callback is never invoked, so the page gets no
 * answer.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

public final class g implements com.kwad.sdk.core.webview.c.a {

 private com.kwad.components.core.webview.tachikoma.c.l adM;

 public g(final com.kwad.components.core.webview.tachikoma.c.l component) {
  adM = component;
 }

    @Override
    public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        if (adM != null) {
            callback.a(adM);
        }
    }


 @NonNull
 @Override
 public final String getKey() {
  return StringDecoder.decryptString(new byte[]{}, 103);
 }


 @Override
 public final void onDestroy() {

 }
}
