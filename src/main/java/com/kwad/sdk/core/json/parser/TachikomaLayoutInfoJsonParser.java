/*
 * Reads and writes the int layoutType of a TachikomaLayoutInfo. The overrides cast the model and
 * call private static helpers, and reading uses optInt, so a missing key gives 0.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TachikomaLayoutInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaLayoutInfoJsonParser implements JsonParser {
  @Override
  public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFromJson((TachikomaLayoutInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((TachikomaLayoutInfo) jsonModel, jsonObject);
  }

  private static void readFromJson(TachikomaLayoutInfo tachikomaLayoutInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      // A null source keeps layoutType unchanged.
      return;
    }
    tachikomaLayoutInfo.layoutType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 162));
  }

  private static JSONObject writeToJson(TachikomaLayoutInfo tachikomaLayoutInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Unlike the nonzero checks used for the other fields here, layoutType is passed to putValue
    // with no default check, so 0 is written too.
    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 71), tachikomaLayoutInfo.layoutType);
    return jsonObject;
  }
}
