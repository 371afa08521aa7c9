/*
 * Converts an AdInfo.H5Config to and from a JSONObject: three int API flags, a tag tip string and
 * two boolean switches. Parsing fills each field from optInt, optString or optBoolean. Building
 * leaves a field out only when it holds the value parsing falls back to for a missing key. The one
 * exception is the deeplink switch, which is always written. Each key comes from a decoder call
 * that takes an empty byte array and an index.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class H5ConfigJsonHandler implements JsonParser {
  private static void applyJsonH5Config(AdInfo.H5Config config, JSONObject json) {
    // A null object leaves every field of the config unchanged.
    if (json == null)
      return;
    // optInt falls back to 0 for a missing or non-numeric key, which matches the zero checks used
    // when building.
    config.apiMisTouch = json.optInt(StringDecoder.decodeString(new byte[]{}, 189));
    config.apiAdTag = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 186));
    config.apiBreathLamp = json.optInt(StringDecoder.decodeString(new byte[]{}, 155));
    config.tagTip = json.optString(StringDecoder.decodeString(new byte[]{}, 127));
    // optString returns the text "null" for JSON null values
    String nullString = JSONObject.NULL.toString();
    String s = config.tagTip;
    if (nullString.equals(s))
      config.tagTip = "";
    config.aggregateMiddlePageShowPathSwitch = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 119));
    // new Boolean(String) is true only when the decoded text equals "true", ignoring case. That
    // result is the fallback used when the key is missing or not boolean.
    config.deeplinkOptimizeSwitch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 252), (new Boolean(StringDecoder.decodeString(new byte[]{}, 91))).booleanValue());
  }

  private static JSONObject buildJsonH5Config(AdInfo.H5Config config, JSONObject parent) {
    if (parent == null)
      parent = new JSONObject();
    if (config.apiMisTouch != 0)
      JsonUtils.putValue(parent, StringDecoder.decodeString(new byte[]{}, 22), config.apiMisTouch);
    if (config.apiAdTag != 0)
      JsonUtils.putValue(parent, StringDecoder.decodeString(new byte[]{}, 203), config.apiAdTag);
    if (config.apiBreathLamp != 0)
      JsonUtils.putValue(parent, StringDecoder.decodeString(new byte[]{}, 192), config.apiBreathLamp);
    // A null or empty tip is skipped; a missing key reads back as an empty string.
    if (config.tagTip != null && !config.tagTip.equals(""))
      JsonUtils.putValue(parent, StringDecryptKt.decryptString(new byte[]{}, 196), config.tagTip);
    // Only true is written, since a missing key parses back as false.
    if (config.aggregateMiddlePageShowPathSwitch)
      JsonUtils.putValue(parent, StringDecoder.decodeString(new byte[]{}, 128), config.aggregateMiddlePageShowPathSwitch);
    // Always written: the read fallback may be true, so leaving out a false value could let a
    // later parse switch it on.
    JsonUtils.putValue(parent, StringDecryptKt.decryptString(new byte[]{}, 45), config.deeplinkOptimizeSwitch);
    return parent;
  }

  @Override
  public final  void parseJson(JsonModel jsonModel, JSONObject json) {
    applyJsonH5Config((AdInfo.H5Config)jsonModel, json);
  }

  @Override
  public final  JSONObject toJson(JsonModel jsonModel, JSONObject parent) {
    return buildJsonH5Config((AdInfo.H5Config)jsonModel, parent);
  }
}
