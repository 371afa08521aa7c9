/*
 * Bridge handler that parses each request into a com.kwad.sdk.core.webview.d.b.a and forwards it
 * to the constructor's listener. A JSON error is only logged, and the unfilled object is still
 * forwarded. A null listener is skipped, and the callback is never used.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class i implements com.kwad.sdk.core.webview.c.a {

    private a adP;

    public i(a callback) {
        adP = callback;
    }

    public interface a {
        void a(com.kwad.sdk.core.webview.d.b.a templateInfo);
    }

    @Override
    public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        com.kwad.sdk.core.webview.d.b.a templateInfo = new com.kwad.sdk.core.webview.d.b.a();
        try {
            templateInfo.parseJson(new JSONObject(param));
        } catch (JSONException e) {
         com.kwad.sdk.core.d.c.printStackTrace(e);
     }
        if (adP != null) {
            adP.a(templateInfo);
        }
    }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecoder.decryptString(new byte[]{}, 49);
 }

 @Override
 public final void onDestroy() {

 }

}
