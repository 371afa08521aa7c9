package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class r implements com.kwad.sdk.core.webview.c.a {

 @Override
 public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
  final com.kwad.components.core.webview.tachikoma.c.s info = new com.kwad.components.core.webview.tachikoma.c.s();
  try {
   info.parseJson(new JSONObject(param));
   a(info);
  } catch (JSONException e) {
   e.printStackTrace();
  }
 }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecoder.decryptString(new byte[]{}, 7);
 }

 public void a(com.kwad.components.core.webview.tachikoma.c.s info) {

 }

 @Override
 public final void onDestroy() {

 }
}
