/*
 * Reads and writes the single int status of a StatusInfo2. The overrides cast the model and call
 * private static helpers. Reading sets status through optInt, which yields 0 when the key is
 * absent. Writing adds status only when it is nonzero, either into the JSONObject given or into a
 * new one.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.StatusHandler.StatusInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class StatusInfoJsonParser implements JsonParser {
  @Override
  public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFromJson((StatusInfo2) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((StatusInfo2) jsonModel, jsonObject);
  }

  private static void readFromJson(StatusInfo2 statusInfo2, JSONObject jsonObject) {
    // A null source leaves status as it was.
    if (jsonObject == null) {
      return;
    }
    statusInfo2.status = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 100));
  }

  private static JSONObject writeToJson(StatusInfo2 statusInfo2, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (statusInfo2.status != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 58), statusInfo2.status);
    }
    return jsonObject;
  }
}
