/*
 * Bridge handler that answers every request, whatever its parameters, by passing the result of
 * com.kwad.sdk.core.config.e.EC straight to the callback.
 */
package com.kwad.components.core.webview.tachikoma.b;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

/**
 * 获取配置信息
 */
public final class f implements com.kwad.sdk.core.webview.c.a {

    @Override
    public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        callback.a(com.kwad.sdk.core.config.e.EC());
    }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecryptKt.decryptString(new byte[]{}, 158);
 }

 @Override
 public final void onDestroy() {

 }
}
