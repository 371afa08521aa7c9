/*
 * Converts a TachikomaSwitch's boolean enabled and int version to and from JSON. The overrides
 * cast the generic model and call private static helpers. Reading sets enabled from optBoolean and
 * version from optInt, which fall back to false and 0 for missing keys. Writing adds enabled only
 * when true and version only when nonzero, to the JSONObject given or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.handler.TachikomaSwitchHandler.TachikomaSwitch;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaSwitchJsonParser implements JsonParser {


  @Override
  public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFromJson((TachikomaSwitch) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((TachikomaSwitch) jsonModel, jsonObject);
  }

  private static void readFromJson(TachikomaSwitch tachikomaSwitch, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    tachikomaSwitch.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 231));
    tachikomaSwitch.version = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 250));
  }

  private static JSONObject writeToJson(TachikomaSwitch tachikomaSwitch, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A false switch is left out, and an absent key reads back as false through optBoolean.
    if (tachikomaSwitch.enabled) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 169), tachikomaSwitch.enabled);
    }
    if (tachikomaSwitch.version != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 248), tachikomaSwitch.version);
    }
    return jsonObject;
  }
}
