/*
 * Bridge handler that ignores the request parameters and callback and just calls jw, an empty hook
 * that a subclass may override.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

public class c implements com.kwad.sdk.core.webview.c.a {
 @Override
 public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
  jw();
 }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecoder.decryptString(new byte[]{}, 121);
 }


 @Override
 public final void onDestroy() {

 }

 public void jw() {

 }
}
