/*
 * Abstract bridge handler that parses each request's JSON into a tachikoma.c.g object and hands it
 * to the subclass's a. The callback is never used. Malformed JSON is printed and skips the
 * subclass call, while exceptions of other types propagate to the caller.
 */
package com.kwad.components.core.webview.tachikoma.b;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class d implements com.kwad.sdk.core.webview.c.a {

 @Override
 public final void a(String param, @NonNull final com.kwad.sdk.core.webview.c.c callback) {
  final com.kwad.components.core.webview.tachikoma.c.g templateInfo = new com.kwad.components.core.webview.tachikoma.c.g();
  try {
   templateInfo.parseJson(new JSONObject(param));
   a(templateInfo);
  } catch (JSONException e) {
   e.printStackTrace();
  }
 }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecryptKt.decryptString(new byte[]{}, 182);
 }

 @Override
 public final void onDestroy() {

 }

 public abstract void a(com.kwad.components.core.webview.tachikoma.c.g templateInfo);

}
