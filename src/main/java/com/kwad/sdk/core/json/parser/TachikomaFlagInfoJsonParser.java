/*
 * Reads and writes the boolean flag of a TachikomaFlagInfo. The overrides cast the model and
 * delegate to private static helpers. Reading uses optBoolean, so an absent or non-boolean entry
 * sets flag to false. Writing adds the flag only when it is true, into the JSONObject passed in or
 * a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TachikomaFlagInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaFlagInfoJsonParser implements JsonParser {

  @Override
  public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFromJson((TachikomaFlagInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((TachikomaFlagInfo) jsonModel, jsonObject);
  }

  private static void readFromJson(TachikomaFlagInfo tachikomaFlagInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    tachikomaFlagInfo.flag = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 95));
  }

  private static JSONObject writeToJson(TachikomaFlagInfo tachikomaFlagInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // false is the default, so it is never written and the output holds this key only for true.
    if (tachikomaFlagInfo.flag) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 27), tachikomaFlagInfo.flag);
    }
    return jsonObject;
  }
}
