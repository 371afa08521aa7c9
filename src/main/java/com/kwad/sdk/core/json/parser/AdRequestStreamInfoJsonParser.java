/*
 * Maps an AdRequestStreamInfo to and from a JSONObject across four int fields. The JsonParser
 * overrides cast the generic model and hand it to private static helpers. Reading overwrites every
 * field with the value found, or 0 when the key is missing. Writing adds only nonzero fields,
 * either to the object passed in or to a new one when none is given, and each key comes from a
 * StringDecoder.decode or StringDecryptKt.decrypt call.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.request.model.AdRequestInfo.AdRequestStreamInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdRequestStreamInfoJsonParser implements JsonParser {
  @Override
  public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
    // Casting throws ClassCastException if a model of any other type is passed.
    readFromJson((AdRequestStreamInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((AdRequestStreamInfo) jsonModel, jsonObject);
  }

  private static void readFromJson(AdRequestStreamInfo adRequestStreamInfo, JSONObject jsonObject) {
    // A null source leaves the model untouched rather than zeroing its fields.
    if (jsonObject == null) {
      return;
    }
    adRequestStreamInfo.streamType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 71));
    adRequestStreamInfo.pageType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 30));
    adRequestStreamInfo.scene = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 129));
    adRequestStreamInfo.position = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 133));
  }

  private static JSONObject writeToJson(AdRequestStreamInfo adRequestStreamInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Zero counts as unset, so a field holding 0 is left out of the output and an absent key reads
    // back as 0 through optInt.
    if (adRequestStreamInfo.streamType != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 205), adRequestStreamInfo.streamType);
    }
    if (adRequestStreamInfo.pageType != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 170), adRequestStreamInfo.pageType);
    }
    if (adRequestStreamInfo.scene != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 173), adRequestStreamInfo.scene);
    }
    if (adRequestStreamInfo.position != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 4), adRequestStreamInfo.position);
    }
    return jsonObject;
  }
}
