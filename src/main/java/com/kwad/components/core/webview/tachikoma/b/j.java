/*
 * Bridge handler that parses each request's JSON into a tachikoma.c.o object and passes it to a,
 * an empty overridable hook. A JSON error is printed and skips the hook. The callback is never
 * used.
 */
package com.kwad.components.core.webview.tachikoma.b;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class j implements com.kwad.sdk.core.webview.c.a {

    @Override
    public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        final com.kwad.components.core.webview.tachikoma.c.o params = new com.kwad.components.core.webview.tachikoma.c.o();
        try {
            params.parseJson(new JSONObject(param));
            a(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecryptKt.decryptString(new byte[]{}, 238);
 }


 @Override
 public final void onDestroy() {

 }

 public void a(com.kwad.components.core.webview.tachikoma.c.o params) {
 }
}
