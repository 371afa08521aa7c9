/*
 * Maps the two string fields of a TextPair, className and fieldName, to and from a JSONObject
 * under keys built at run time. The public JsonModel methods cast the model and delegate to the
 * private static overloads.
 */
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
    paramTextPair.className = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 181));
    // A JSON null or the text "null" becomes "", and a missing key already gives "" from
    // optString.
    if (JSONObject.NULL.toString().equals(paramTextPair.className))
      paramTextPair.className = "";
    paramTextPair.fieldName = paramJSONObject.optString(StringDecoder.decryptString(new byte[]{}, 74));
    if (JSONObject.NULL.toString().equals(paramTextPair.fieldName))
      paramTextPair.fieldName = "";
  }

  private static JSONObject toJson(TextPair paramTextPair, JSONObject paramJSONObject) {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Empty and null names are left out. For example, a TextPair read from "{}" ends with both
    // fields "", and writing it into a new object gives back an empty object.
    if ((paramTextPair.className != null) && (!paramTextPair.className.equals("")))
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 169), paramTextPair.className);

    if ((paramTextPair.fieldName != null) && (!paramTextPair.fieldName.equals("")))
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 168), paramTextPair.fieldName);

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
