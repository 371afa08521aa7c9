/*
 * Converts a PlayEndInfo between model and JSON: two int fields and two nested models filled
 * through their own parseJson. Ints are written only when non-zero, matching the 0 that optInt
 * returns for a missing key, and both nested models are always passed to putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class PlayEndInfoParser implements JsonParser {
  private static void parsePlayEndInfo(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    playEndInfo.type = json.optInt(
        StringDecoder.decode(new byte[]{}, 7));
    playEndInfo.showLandingPage3 = json.optInt(
        StringDecryptKt.decryptString(new byte[]{}, 199));
    // New nested instances are created on each parse; when the sub-object is absent or not an
    // object, optJSONObject hands null to their parseJson.
    playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
    playEndInfo.adWebCardInfo.parseJson(json.optJSONObject(
        StringDecoder.decode(new byte[]{}, 159)));
    playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
    playEndInfo.endTopToolBarInfo.parseJson(
        json.optJSONObject(
            StringDecoder.decode(
                new byte[]{}, 195)));
  }

  /**
   * Writes into json, or into a new object when it is null, and returns it.
   */
  private static JSONObject buildPlayEndInfoJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int type = playEndInfo.type;
    if (type != 0) {
      JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 134), type);
    }
    int showLandingPage3 = playEndInfo.showLandingPage3;
    // Example: a showLandingPage3 of 0 emits nothing, while 1 is written as an int.
    if (showLandingPage3 != 0) {
      JsonUtils.putValue(json,
          StringDecryptKt.decryptString(new byte[]{}, 24), showLandingPage3);
    }
    JsonUtils.putJsonModel(json, StringDecryptKt.decryptString(new byte[]{}, 107), playEndInfo.adWebCardInfo);
    JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 48), playEndInfo.endTopToolBarInfo);
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parsePlayEndInfo((AdStyleInfo.PlayEndInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildPlayEndInfoJson((AdStyleInfo.PlayEndInfo) jsonModel, json);
  }
}
