/*
 * Reads and writes one long creative id on a CreativeIdJsHandler.CreativeIdParam under a decoded
 * key. parseJson and toJson only cast the generic model and hand off to the two static helpers, so
 * passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.CreativeIdJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CreativeIdJsonHandler implements JsonParser {
  private static void applyJsonCreativeId(CreativeIdJsHandler.CreativeIdParam model, JSONObject json) {
    // A null object leaves the model's current creative id unchanged.
    if (json == null)
      return;
    // optLong gives 0 when the key is missing or not numeric, so an absent id reads as 0.
    model.creativeId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 139));
  }

  private static JSONObject buildJsonCreativeId(CreativeIdJsHandler.CreativeIdParam model, JSONObject parent) {
    if (parent == null)
      parent = new JSONObject();
    // The id is written even when it is 0, and a parent passed in is filled in place and returned.
    JsonUtils.putValue(parent, StringDecryptKt.decryptString(new byte[]{}, 85), model.creativeId);
    return parent;
  }

  @Override
  public final  void parseJson(JsonModel jsonModel, JSONObject json) {
    applyJsonCreativeId((CreativeIdJsHandler.CreativeIdParam)jsonModel, json);
  }

  @Override
  public final  JSONObject toJson(JsonModel jsonModel, JSONObject parent) {
    return buildJsonCreativeId((CreativeIdJsHandler.CreativeIdParam)jsonModel, parent);
  }
}
