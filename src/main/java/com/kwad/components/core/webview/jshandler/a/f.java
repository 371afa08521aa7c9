/*
 * Handles a web bridge call by parsing the JSON parameter into a, passing its text with the
 * Context to o.a, and reporting the outcome. The callback gets a null result when o.a returns
 * true, otherwise error code -1 with a decoded message. The Context sits behind a WeakReference,
 * so once it is collected a call returns without touching the callback.
 */
package com.kwad.components.core.webview.jshandler.a;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.utils.o;
import com.u.boh.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class f implements com.kwad.sdk.core.webview.c.a {

 private final WeakReference<Context> abZ;

 public f(Context context) {
  abZ = new WeakReference<>(context);
 }


 @Override
 public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
  // Any failure, including malformed JSON, is swallowed and the callback is never invoked.
  try {
   Context context = null;
   if (abZ.get() != null) {
    context = abZ.get();
   }
   if (context == null) {
    return;
   }
   a params = new a();
   params.parseJson(new JSONObject(param));

   boolean success = o.a(context, StringDecoder.decryptString(new byte[]{}, 200), params.text);

   if (success) {
    callback.a(null);
   } else {
    callback.onError(-1, StringDecryptKt.decryptString(new byte[]{}, 228));
   }
  } catch (Throwable ignored) {
  }
 }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecryptKt.decryptString(new byte[]{}, 172);
 }

 @Override
 public final void onDestroy() {

 }


 @KsJson
 public static class a extends com.kwad.sdk.core.response.a.a {
  public String text;
 }

}
