/*
 * Maps the int tachikomaType of a TachikomaInfo to and from JSON. The overrides cast the model and
 * call private static helpers. Reading sets the field through optInt, giving 0 for a missing key,
 * and writing adds it only when it is nonzero, into the caller's JSONObject or a fresh one. Keys
 * come from StringDecryptKt.decrypt calls only.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser implements JsonParser {
  @Override
  public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFromJson((TachikomaInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((TachikomaInfo) jsonModel, jsonObject);
  }

  private static void readFromJson(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    tachikomaInfo.tachikomaType = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 116));
  }

  private static JSONObject writeToJson(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
    // The object passed in is filled and returned as the same object; a new one is made only when
    // null is passed.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (tachikomaInfo.tachikomaType != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 110), tachikomaInfo.tachikomaType);
    }
    return jsonObject;
  }
}
