/*
 * Bridge handler built on w that, after w's own handling of a request, passes the held template's
 * mAdStatusInfo to the inherited b. As an Observer it also passes each non-null AdStatusInfo given
 * to update. The update argument must be an AdStatusInfo or null, or the cast throws.
 */
package com.kwad.components.core.webview.tachikoma.b;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Observable;
import java.util.Observer;

public final class a extends w implements Observer {

 private AdTemplate mAdTemplate;

 public a(AdTemplate adTemplate) {
  mAdTemplate = adTemplate;
 }

 @Override
 public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
  super.a(param, callback);
  b(mAdTemplate.mAdStatusInfo);
 }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecryptKt.decryptString(new byte[]{}, 247);
 }

 @Override
 public final void update(Observable observable, Object arg) {
  AdStatusInfo data = (AdStatusInfo) arg;
  if (data != null) {
   b(data);
  }
 }
}
