/*
 * Maps an AdTrackLog to and from a JSONObject, field by field, under keys built at run time by
 * StringDecoder and StringDecryptKt. The public methods take the generic JsonModel, cast it to
 * AdTrackLog and hand it to the private static overloads of the same name, which do the work.
 * Reading fills the given object in place. Writing adds only fields holding a non-zero number or a
 * non-empty string, so default values never show up in the output.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdTrackLogParser implements JsonParser {
  /**
   * Assigns every listed field unconditionally, so a key missing from the JSON resets that field
   * to optInt's 0 or optString's empty string rather than keeping an earlier value.
   */
  private static void fillFromJson(AdTrackLog adTrackLog, JSONObject jSONObject) {
    // A null object returns at once and leaves every field of adTrackLog as it was.
    if (jSONObject == null) {
      return;
    }
    adTrackLog.templateId = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 211));
    // optString returns the text "null" for a JSON null, which JSONObject.NULL.toString() matches,
    // so the field is cleared to "". A sent string "null" is cleared the same way.
    if (JSONObject.NULL.toString().equals(adTrackLog.templateId))
      adTrackLog.templateId = "";
    adTrackLog.sceneId = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 162));
    if (JSONObject.NULL.toString().equals(adTrackLog.sceneId))
      adTrackLog.sceneId = "";
    // optInt gives 0 when the key is missing or its value is not numeric, as for "abc". A numeric
    // string such as "3" gives 3.
    adTrackLog.preLandingPageSwitch = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 184));
    adTrackLog.preLandingPageShowType = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 159));
    adTrackLog.adLiveSwitch = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 241));
    adTrackLog.adTkLiveSwitch = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 88));
    adTrackLog.adLiveComponentReady = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 158));
    adTrackLog.serverCheckSwitch = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 89));
    adTrackLog.rewardAdvanceSwitch = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 187));
    adTrackLog.rewardSkipShowTime = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 16));
    adTrackLog.isPlugin = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 37));
    adTrackLog.apiSdkVersion = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 187));
    if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion))
      adTrackLog.apiSdkVersion = "";
    adTrackLog.rewardDetailStatusBarHeight = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 77));
    adTrackLog.rewardDetailCallPositionY = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 125));
    adTrackLog.screenOrientation = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 44));
  }

  /**
   * When a JSONObject is passed in, that same object is filled and returned, so the caller's
   * object changes. A null argument gets a new JSONObject instead.
   */
  private static JSONObject toJson(AdTrackLog adTrackLog, JSONObject jSONObject) {
    JSONObject jSONObject2 = jSONObject;
    if (jSONObject == null) {
      jSONObject2 = new JSONObject();
    }
    // Null and empty strings are skipped, which matches the "" that fillFromJson stores for
    // missing or null values, so such a field produces no key.
    if ((adTrackLog.templateId != null) && (!adTrackLog.templateId.equals("")))
      JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 176), adTrackLog.templateId);

    if ((adTrackLog.sceneId != null) && (!adTrackLog.sceneId.equals("")))
      JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 153), adTrackLog.sceneId);

    // A zero int is left out, so after a round trip a field that was 0 and one that was never sent
    // look the same: both are absent here and both read back as 0.
    if (adTrackLog.preLandingPageSwitch != 0)
      JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 194), adTrackLog.preLandingPageSwitch);

    if (adTrackLog.preLandingPageShowType != 0)
      JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 61), adTrackLog.preLandingPageShowType);

    if (adTrackLog.adLiveSwitch != 0)
      JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 37), adTrackLog.adLiveSwitch);

    if (adTrackLog.adTkLiveSwitch != 0)
      JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 4), adTrackLog.adTkLiveSwitch);

    if (adTrackLog.adLiveComponentReady != 0)
      JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 219), adTrackLog.adLiveComponentReady);

    if (adTrackLog.serverCheckSwitch != 0)
      JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 140), adTrackLog.serverCheckSwitch);

    if (adTrackLog.rewardAdvanceSwitch != 0)
      JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 229), adTrackLog.rewardAdvanceSwitch);

    if (adTrackLog.rewardSkipShowTime != 0)
      JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 182), adTrackLog.rewardSkipShowTime);

    if (adTrackLog.isPlugin != 0)
      JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 201), adTrackLog.isPlugin);

    if ((adTrackLog.apiSdkVersion != null) && (!adTrackLog.apiSdkVersion.equals("")))
      JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 119), adTrackLog.apiSdkVersion);

    if (adTrackLog.rewardDetailStatusBarHeight != 0)
      JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 90), adTrackLog.rewardDetailStatusBarHeight);

    if (adTrackLog.rewardDetailCallPositionY != 0)
      JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 71), adTrackLog.rewardDetailCallPositionY);

    if (adTrackLog.screenOrientation != 0)
      JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 79), adTrackLog.screenOrientation);

    return jSONObject2;
  }

  @Override
  public final void fillFromJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    fillFromJson((AdTrackLog) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return toJson((AdTrackLog) paramJsonModel, paramJSONObject);
  }
}
