/*
 * Converts JsResultHandler.JsResult, which holds a boolean, a text, a count and a nested
 * WebViewDataInfo, between the model and a JSONObject. readFields reads each key with optBoolean,
 * optString or optInt and rebuilds dataInfo from its sub-object. writeFields emits only a true
 * flag, non-empty text and a non-zero count, then hands dataInfo to JsonUtils.putModel on every
 * call.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.model.WebViewDataInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class JsResultJson
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Any model other than JsResult makes the cast throw ClassCastException.
    readFields((JsResultHandler.JsResult)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((JsResultHandler.JsResult)paramJsonModel, paramJSONObject);
  }

  private static void readFields(JsResultHandler.JsResult paramJsResult, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optBoolean gives false for a missing key, and it also accepts the strings "true" and "false"
    // in any case.
    paramJsResult.enabled = paramJSONObject.optBoolean(StringDecoder.decode(new byte[0], 41));
    paramJsResult.text = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 107));
    // The text "null" that optString produces for a JSON null is replaced by "", matching a
    // missing key.
    if (JSONObject.NULL.toString().equals(paramJsResult.text)) {
      paramJsResult.text = "";
    }
    paramJsResult.count = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[0], 181));
    // A new WebViewDataInfo replaces any previous one before parsing, so nothing from an earlier
    // parse is merged in. A missing sub-object reaches parseJson as null.
    paramJsResult.dataInfo = new WebViewDataInfo();
    paramJsResult.dataInfo.parseJson(paramJSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[0], 184)));
  }

  private static JSONObject writeFields(JsResultHandler.JsResult paramJsResult, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // false is the default and is omitted, so only true is ever written. A reader then gets false
    // back from optBoolean's default.
    if (paramJsResult.enabled) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 109), paramJsResult.enabled);
    }
    if ((paramJsResult.text != null) && (!paramJsResult.text.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 36), paramJsResult.text);
    }
    if (paramJsResult.count != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 225), paramJsResult.count);
    }
    JsonUtils.putModel(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 6), paramJsResult.dataInfo);
    return paramJSONObject;
  }
}
