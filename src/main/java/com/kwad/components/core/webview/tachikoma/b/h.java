/*
 * Orientation bridge built on w. aX maps landscape to 1 and anything else to 2, then pushes the
 * value through the inherited b. Each incoming request, after w's handling, notifies the
 * registered listener with this handler. onDestroy clears the listener, so later requests notify
 * nobody.
 */
package com.kwad.components.core.webview.tachikoma.b;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;

public final class h extends w {

 private a adN;

 public final void a(a listener) {
  adN = listener;
 }

 public final void aX(boolean landscape) {
  int orientation = landscape ? 1 : 2;
  b params = new b();
  params.adO = orientation;
  b(params);
 }


 @NonNull
 @Override
 public final String getKey() {
  return StringDecryptKt.decryptString(new byte[]{}, 213);
 }

 @Override
 public final void onDestroy() {
  super.onDestroy();
  adN = null;
 }

 @Override
 public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
  super.a(param, callback);
  a listener = adN;
  if (listener == null) {
   return;
  }
  listener.a(this);
 }

 public interface a {
  void a(h handler);
 }

 @KsJson
 public static class b extends com.kwad.sdk.core.response.a.a {
  public int adO;
 }


}
