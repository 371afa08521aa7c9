/*
 * Maps an SdkConfigData.CouponActiveConfig model to and from a JSONObject. parseJson and toJson
 * cast the generic JsonModel and pass it to the private readFields or writeFields helper. Reading
 * fills the scalar fields using the optInt and optString defaults, and builds fresh nested
 * TemplateConfig and ActivityInfo objects that parse their own sub-objects. Writing skips zero
 * numbers and null or empty strings, so default values produce no key. The three nested models are
 * passed to JsonUtils.putModel on every call. Every key is the return value of a StringDecoder or
 * StringDecryptKt call made at that point.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CouponActiveConfigJson
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if this parser receives any other JsonModel type, so
    // callers must pair it with CouponActiveConfig.
    readFields((SdkConfigData.CouponActiveConfig)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((SdkConfigData.CouponActiveConfig)paramJsonModel, paramJSONObject);
  }

  private static void readFields(SdkConfigData.CouponActiveConfig paramCouponActiveConfig, JSONObject paramJSONObject)
  {
    // A null source leaves the model untouched, including its nested objects, instead of resetting
    // any field.
    if (paramJSONObject == null) {
      return;
    }
    // optInt yields 0 when the key is missing or not numeric, and writeFields also treats 0 as
    // unset.
    paramCouponActiveConfig.popUpShowTimeSeconds = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 29));
    paramCouponActiveConfig.title = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 179));
    // optString renders a JSON null as the text "null". Comparing against
    // JSONObject.NULL.toString() turns that into "", so a null title reads the same as a missing
    // one.
    if (JSONObject.NULL.toString().equals(paramCouponActiveConfig.title)) {
      paramCouponActiveConfig.title = "";
    }
    paramCouponActiveConfig.secondTitle = paramJSONObject.optString(StringDecoder.decode(new byte[0], 206));
    if (JSONObject.NULL.toString().equals(paramCouponActiveConfig.secondTitle)) {
      paramCouponActiveConfig.secondTitle = "";
    }
    paramCouponActiveConfig.bottomTitle = paramJSONObject.optString(StringDecoder.decode(new byte[0], 5));
    if (JSONObject.NULL.toString().equals(paramCouponActiveConfig.bottomTitle)) {
      paramCouponActiveConfig.bottomTitle = "";
    }
    paramCouponActiveConfig.videoThreshold = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[0], 112));
    paramCouponActiveConfig.videoSeconds = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[0], 95));
    // Each nested model is recreated on every parse, so no values carry over from an earlier
    // parse. optJSONObject hands parseJson a null when the sub-object is absent or is not an
    // object.
    paramCouponActiveConfig.couponOpenConfig = new TemplateConfig();
    paramCouponActiveConfig.couponOpenConfig.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 127)));
    paramCouponActiveConfig.couponInfoConfig = new TemplateConfig();
    paramCouponActiveConfig.couponInfoConfig.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 55)));
    paramCouponActiveConfig.activityInfo = new ActivityInfo();
    paramCouponActiveConfig.activityInfo.parseJson(paramJSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[0], 255)));
  }

  private static JSONObject writeFields(SdkConfigData.CouponActiveConfig paramCouponActiveConfig, JSONObject paramJSONObject)
  {
    // With a null target, a new object is allocated and returned. Otherwise keys are added to the
    // caller's object, and that same instance is returned.
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Zero counts as unset and is omitted. A stored 0 therefore produces no key and reads back as
    // 0 only through optInt's default.
    if (paramCouponActiveConfig.popUpShowTimeSeconds != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 89), paramCouponActiveConfig.popUpShowTimeSeconds);
    }
    // A title that parsing normalised from JSON null to "" is skipped here, so the null does not
    // come back as the text "null".
    if ((paramCouponActiveConfig.title != null) && (!paramCouponActiveConfig.title.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 117), paramCouponActiveConfig.title);
    }
    if ((paramCouponActiveConfig.secondTitle != null) && (!paramCouponActiveConfig.secondTitle.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 8), paramCouponActiveConfig.secondTitle);
    }
    if ((paramCouponActiveConfig.bottomTitle != null) && (!paramCouponActiveConfig.bottomTitle.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 216), paramCouponActiveConfig.bottomTitle);
    }
    if (paramCouponActiveConfig.videoThreshold != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 248), paramCouponActiveConfig.videoThreshold);
    }
    if (paramCouponActiveConfig.videoSeconds != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 55), paramCouponActiveConfig.videoSeconds);
    }
    JsonUtils.putModel(paramJSONObject, StringDecoder.decode(new byte[0], 16), paramCouponActiveConfig.couponOpenConfig);
    JsonUtils.putModel(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 245), paramCouponActiveConfig.couponInfoConfig);
    JsonUtils.putModel(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 180), paramCouponActiveConfig.activityInfo);
    return paramJSONObject;
  }
}
