package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.monitor.config.TextPair;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DetailPairParser implements JsonParser {
  private static void fillFromJson(TextPair paramTextPair, JSONObject paramJSONObject) {
    if (paramJSONObject == null) {
      return;
    }
    paramTextPair.key = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 181));
    if (JSONObject.NULL.toString().equals(paramTextPair.key))
      paramTextPair.key = "";
    paramTextPair.value = paramJSONObject.optString(StringDecoder.decryptString(new byte[]{}, 74));
    if (JSONObject.NULL.toString().equals(paramTextPair.value))
      paramTextPair.value = "";
  }

  private static JSONObject toJson(TextPair paramTextPair, JSONObject paramJSONObject) {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if ((paramTextPair.key != null) && (!paramTextPair.key.equals("")))
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 169), paramTextPair.key);

    if ((paramTextPair.value != null) && (!paramTextPair.value.equals("")))
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 168), paramTextPair.value);

    return localJSONObject;
  }

  @Override
  public final void fillFromJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    fillFromJson((TextPair) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return toJson((TextPair) paramJsonModel, paramJSONObject);
  }
}
