/*
 * Converts a CouponInfo model between its nine string fields and a JSONObject. parseJson casts the
 * incoming JsonModel and delegates to readFields. readFields reads each key with optString and
 * turns both a missing key and a JSON null into an empty string. toJson delegates to writeFields,
 * which adds a key only for a non-null, non-empty field, so empty values are dropped on output.
 * Keys come from StringDecoder and StringDecryptKt calls evaluated at each use.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CouponInfoJson
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Passing a model that is not a CouponInfo fails with ClassCastException before any field is
    // read.
    readFields((CouponInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((CouponInfo)paramJsonModel, paramJSONObject);
  }

  private static void readFields(CouponInfo paramCouponInfo, JSONObject paramJSONObject)
  {
    // With no source object, every field keeps whatever value the model already held.
    if (paramJSONObject == null) {
      return;
    }
    // A missing key gives "" from optString, and the check below maps the text "null" to "" as
    // well. So after a parse with a non-null source, displayName is never null. A real string
    // value "null" is also emptied, because the comparison cannot tell it apart from JSON null.
    paramCouponInfo.displayName = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 253));
    if (JSONObject.NULL.toString().equals(paramCouponInfo.displayName)) {
      paramCouponInfo.displayName = "";
    }
    paramCouponInfo.displayTitle = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 42));
    if (JSONObject.NULL.toString().equals(paramCouponInfo.displayTitle)) {
      paramCouponInfo.displayTitle = "";
    }
    paramCouponInfo.displayValue = paramJSONObject.optString(StringDecoder.decode(new byte[0], 188));
    if (JSONObject.NULL.toString().equals(paramCouponInfo.displayValue)) {
      paramCouponInfo.displayValue = "";
    }
    paramCouponInfo.displayBase = paramJSONObject.optString(StringDecoder.decode(new byte[0], 219));
    if (JSONObject.NULL.toString().equals(paramCouponInfo.displayBase)) {
      paramCouponInfo.displayBase = "";
    }
    paramCouponInfo.displayType = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 14));
    if (JSONObject.NULL.toString().equals(paramCouponInfo.displayType)) {
      paramCouponInfo.displayType = "";
    }
    paramCouponInfo.displayActionWords = paramJSONObject.optString(StringDecoder.decode(new byte[0], 208));
    if (JSONObject.NULL.toString().equals(paramCouponInfo.displayActionWords)) {
      paramCouponInfo.displayActionWords = "";
    }
    paramCouponInfo.displayDiscount = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 88));
    if (JSONObject.NULL.toString().equals(paramCouponInfo.displayDiscount)) {
      paramCouponInfo.displayDiscount = "";
    }
    // The fetch times stay as raw strings: no parsing or range check happens here, so whatever
    // text arrives is stored as given.
    paramCouponInfo.startFetchTime = paramJSONObject.optString(StringDecoder.decode(new byte[0], 237));
    if (JSONObject.NULL.toString().equals(paramCouponInfo.startFetchTime)) {
      paramCouponInfo.startFetchTime = "";
    }
    paramCouponInfo.endFetchTime = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 25));
    if (JSONObject.NULL.toString().equals(paramCouponInfo.endFetchTime)) {
      paramCouponInfo.endFetchTime = "";
    }
  }

  private static JSONObject writeFields(CouponInfo paramCouponInfo, JSONObject paramJSONObject)
  {
    // A null target means a new object is created and returned. Otherwise the caller's object
    // receives the keys.
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Each string is written only when non-null and non-empty. For example, displayName = "" adds
    // no key, and a later read of that output yields "" again through optString's default.
    if ((paramCouponInfo.displayName != null) && (!paramCouponInfo.displayName.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 59), paramCouponInfo.displayName);
    }
    if ((paramCouponInfo.displayTitle != null) && (!paramCouponInfo.displayTitle.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 194), paramCouponInfo.displayTitle);
    }
    if ((paramCouponInfo.displayValue != null) && (!paramCouponInfo.displayValue.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 238), paramCouponInfo.displayValue);
    }
    if ((paramCouponInfo.displayBase != null) && (!paramCouponInfo.displayBase.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 137), paramCouponInfo.displayBase);
    }
    if ((paramCouponInfo.displayType != null) && (!paramCouponInfo.displayType.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 133), paramCouponInfo.displayType);
    }
    if ((paramCouponInfo.displayActionWords != null) && (!paramCouponInfo.displayActionWords.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 22), paramCouponInfo.displayActionWords);
    }
    if ((paramCouponInfo.displayDiscount != null) && (!paramCouponInfo.displayDiscount.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 190), paramCouponInfo.displayDiscount);
    }
    if ((paramCouponInfo.startFetchTime != null) && (!paramCouponInfo.startFetchTime.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 133), paramCouponInfo.startFetchTime);
    }
    if ((paramCouponInfo.endFetchTime != null) && (!paramCouponInfo.endFetchTime.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 45), paramCouponInfo.endFetchTime);
    }
    // When the caller supplied an object, it is returned with any keys this method does not touch
    // left in place.
    return paramJSONObject;
  }
}
