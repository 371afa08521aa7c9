/*
 * Reads and writes the single integer field of a Tachikoma int model through the shared JsonParser
 * interface: parseJson casts the model and copies one int out of a JSON object, and toJson casts
 * it and puts that int back into a given or new object, always writing it even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoParser4 implements JsonParser {
  private static void parseFields(com.kwad.components.core.webview.tachikoma.config.TachikomaIntModel model, JSONObject jsonObject) {
    if (jsonObject == null)
      return; 
    // A missing key yields 0, because optInt falls back to 0.
    model.value = jsonObject.optInt(StringDecoder.decode(new byte[0], 128));
  }

  private static JSONObject buildJson(com.kwad.components.core.webview.tachikoma.config.TachikomaIntModel model, JSONObject result) {
    if (result == null)
      result = new JSONObject(); 
    JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 242), model.value);
    return result;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((com.kwad.components.core.webview.tachikoma.config.TachikomaIntModel)jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildJson((com.kwad.components.core.webview.tachikoma.config.TachikomaIntModel)jsonModel, jsonObject);
  }
}
