/*
 * Adapts a variadic m call into a typed b callback. The first argument, when it is a String, is
 * parsed as JSON into a_2.a; otherwise a built-in default string is parsed instead. Errors are
 * logged and the call always returns null.
 */
package com.kwad.components.core.webview.tachikoma.a;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.a_2;
import com.kwad.sdk.components.m;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public abstract class c implements m {

 @Override
 public final Object call(@Nullable Object... objects) {
  try {
   String param = StringDecoder.decryptString(new byte[]{16}, 246);
   if (objects != null && objects.length > 0) {
    if (objects[0] instanceof String) {
     param = (String) objects[0];
    }
   }
   a_2.a jsParams = new a_2.a();
   jsParams.parseJson(new JSONObject(param));
   b(jsParams);
  } catch (Throwable throwable) {
   com.kwad.sdk.core.d.c.printStackTraceOnly(throwable);
  }
  return null;
 }

 public abstract void b(a_2.a jsParams);
}
