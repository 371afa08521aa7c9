/*
 * Converts a CommercialInfo to and from a JSONObject: three ints read with optInt and two strings
 * read with optString, each under a key built at run time. The JsonModel methods cast to
 * CommercialInfo and pass the work to the private static overloads. Writing omits zero ints and
 * empty strings, so those fields return to their defaults when read back.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.filter.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CommercialInfoParser implements JsonParser {
  /**
   * Every field is assigned unconditionally, so a key missing from paramJSONObject resets that
   * field to 0 or "" rather than keeping its old value. A null object changes nothing.
   */
  private static void fillFromJson(CommercialInfo paramCommercialInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null) {
      return;
    }
    paramCommercialInfo.status = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 4));
    paramCommercialInfo.extraType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 112));
    paramCommercialInfo.extraKey = paramJSONObject.optString(StringDecoder.decryptString(new byte[]{}, 178));
    // Turns the "null" text that optString gives for a JSON null into "", so extraKey never holds
    // that literal after reading.
    if ((JSONObject.NULL.toString().equals(paramCommercialInfo.extraKey)))
      paramCommercialInfo.extraKey = "";
    paramCommercialInfo.extraValue = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 184));
    if ((JSONObject.NULL.toString().equals(paramCommercialInfo.extraValue)))
      paramCommercialInfo.extraValue = "";
    paramCommercialInfo.requestType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 161));
  }

  /**
   * Writes into paramJSONObject and returns it when it is non-null, otherwise builds a new object.
   * Keys already present that this method does not write are left in place.
   */
  private static JSONObject toJson(CommercialInfo paramCommercialInfo, JSONObject paramJSONObject) {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A status of 0 is not written, so a reader cannot tell 0 from absent; both read back as 0.
    if (paramCommercialInfo.status != 0)
      JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 47), paramCommercialInfo.status);

    if (paramCommercialInfo.extraType != 0)
      JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 221), paramCommercialInfo.extraType);

    if ((paramCommercialInfo.extraKey != null) && (!paramCommercialInfo.extraKey.equals("")))
      JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 85), paramCommercialInfo.extraKey);

    if ((paramCommercialInfo.extraValue != null) && (!paramCommercialInfo.extraValue.equals("")))
      JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 166), paramCommercialInfo.extraValue);

    if (paramCommercialInfo.requestType != 0)
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 9), paramCommercialInfo.requestType);

    return localJSONObject;
  }

  @Override
  public final void fillFromJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    // A JsonModel that is not a CommercialInfo fails here with ClassCastException before any field
    // is read.
    fillFromJson((CommercialInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return toJson((CommercialInfo) paramJsonModel, paramJSONObject);
  }
}
