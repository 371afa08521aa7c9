/*
 * Reads and writes the single enabled flag of TachikomaState2 through the JsonParser interface.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TachikomaState2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateParser implements JsonParser {
  private static void parseTachikomaState(TachikomaState2 tachikomaState, JSONObject json) {
    if (json == null) {
      return;
    }
    // optBoolean gives false for a missing key or for a value that is neither a boolean nor the
    // text true or false, so false is the default.
    tachikomaState.enabled = json.optBoolean(
        StringDecryptKt.decryptString(
            new byte[]{}, 205));
  }

  private static JSONObject buildTachikomaStateJson(TachikomaState2 tachikomaState, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Only true is written; false is left out because a missing key reads as false.
    if (tachikomaState.enabled) {
      JsonUtils.putValue(json,
          StringDecryptKt.decryptString(
              new byte[]{}, 174), tachikomaState.enabled);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseTachikomaState((TachikomaState2) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildTachikomaStateJson((TachikomaState2) jsonModel, json);
  }
}
