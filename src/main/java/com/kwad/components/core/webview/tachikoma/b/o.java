/*
 * Mute-state bridge on w. c pushes a mute-state object through the inherited b. Each request,
 * after w's handling, is answered with a new tachikoma.c.n whose aew is the provider's isMuted.
 * Without a provider, the request gets no answer.
 */
package com.kwad.components.core.webview.tachikoma.b;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

public final class o extends w {

    private a adU;

    public final void a(a muteProvider) {
        adU = muteProvider;
    }

    public final void c(com.kwad.components.core.webview.tachikoma.c.n pageMuteStateInfo) {
        super.b(pageMuteStateInfo);
    }

    @NonNull
 @Override
 public final String getKey() {
  return StringDecryptKt.decryptString(new byte[]{}, 75);
 }

 @Override
 public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
  super.a(param, callback);
  a provider = adU;
  if (provider == null) {
   return;
  }

  com.kwad.components.core.webview.tachikoma.c.n resultInfo = new com.kwad.components.core.webview.tachikoma.c.n();
  resultInfo.aew = provider.isMuted();
  callback.a(resultInfo);
 }

 public interface a {
  boolean isMuted();
 }
}
