/*
 * Bridge handler that answers a request with a height. It asks the b provider given at
 * construction for jB and sends the value wrapped in a, whose toJson writes it under one decoded
 * key. With no provider the call returns and the callback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class e extends w {
 private final b adL;

 public e(final b heightProvider) {
  adL = heightProvider;
 }

 @Override
 public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
  final a heightResult = new a((byte) 0);
  final b provider = adL;
  if (provider == null) {
   return;
  }
  heightResult.height = provider.jB();
  callback.a(heightResult);
 }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecoder.decryptString(new byte[]{}, 179);
 }


 @Override
 public final void onDestroy() {

 }

 /**
  * a calls jB directly, and jB is marked for the main thread, so requests must arrive on the main
  * thread.
  */
 public interface b {
  @MainThread
  int jB();
 }

 public static final class a implements b_2 {

  public int height;

  private a() {
  }

  public a(byte marker) {
   this();
  }

  @Override
  public final JSONObject toJson() {
   final JSONObject jsonObject = new JSONObject();
   z.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 14), height);
   return jsonObject;
  }

  @Override
  public final void parseJson(@Nullable JSONObject jsonObject) {
  }
 }
}
