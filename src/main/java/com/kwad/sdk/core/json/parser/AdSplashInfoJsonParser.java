/*
 * Converts AdInfo.AdSplashInfo to and from a JSONObject for the JsonParser interface, with the two
 * public methods casting the model and delegating to private static helpers. Reading fills every
 * scalar field with opt* getters, turns a JSON null in any of the three strings into an empty
 * string, and always replaces cutRuleInfo with a new AdInfo.CutRuleInfo parsed from a nested
 * object. Writing always emits some fields, emits the rest only when they differ from their
 * defaults, and ends with the nested rule model.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdSplashInfoJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        // A model that is not an AdInfo.AdSplashInfo fails the cast with ClassCastException.
        readFields((AdInfo.AdSplashInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.AdSplashInfo) model, json);
    }

    private static void readFields(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        // On a null object nothing is touched, so cutRuleInfo also keeps its earlier instance.
        if (json == null) {
            return;
        }
        adSplashInfo.logoPosition = json.optInt(StringDecoder.decode(new byte[]{}, 52));
        adSplashInfo.mute = json.optInt(StringDecoder.decode(new byte[]{}, 31));
        adSplashInfo.skipType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 70));
        adSplashInfo.skipTips = json.optString(StringDecryptKt.decryptString(new byte[]{}, 34));
        // A JSON null comes back from optString as the text "null"; store it as empty.
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 237));
        // Same conversion as for skipTips, so a JSON null never survives as the literal text.
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 79));
        adSplashInfo.videoDisplaySecond = json.optInt(StringDecoder.decode(new byte[]{}, 204));
        adSplashInfo.countdownShow = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 254));
        adSplashInfo.fullScreenClickSwitch = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 85));
        adSplashInfo.skipButtonPosition = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 221));
        adSplashInfo.splashShowClickButtonSwitch = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 52));
        adSplashInfo.skipSecond = json.optInt(StringDecoder.decode(new byte[]{}, 152));
        adSplashInfo.impressionStatisticalChangeSwitch = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 148));
        // optDouble returns NaN rather than 0 when the key is absent.
        adSplashInfo.impressionLimitSize = json.optDouble(StringDecryptKt.decryptString(new byte[]{}, 66));
        // A fresh instance is created on every read, discarding any earlier cutRuleInfo; the value
        // handed to parseJson is null when the key is missing or does not hold an object.
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 243)));
    }

    private static JSONObject writeFields(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // logoPosition and mute are written unconditionally, so a 0 still produces an entry,
        // unlike skipType below.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 162), adSplashInfo.logoPosition);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), adSplashInfo.mute);
        int skipType = adSplashInfo.skipType;
        if (skipType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 198), skipType);
        }
        String skipTips = adSplashInfo.skipTips;
        // Null and empty strings are omitted; together with the read-side conversion, a skipTips
        // that arrived as JSON null reads as "" and is then not written back.
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 119), adSplashInfo.skipTips);
        }
        String speakerMuteIconUrl = adSplashInfo.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 47), adSplashInfo.speakerMuteIconUrl);
        }
        String speakerIconUrl = adSplashInfo.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 201), adSplashInfo.speakerIconUrl);
        }
        // Both display durations are written even when they are 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 207), adSplashInfo.imageDisplaySecond);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 92), adSplashInfo.videoDisplaySecond);
        int countdownShow = adSplashInfo.countdownShow;
        if (countdownShow != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 5), countdownShow);
        }
        int fullScreenClickSwitch = adSplashInfo.fullScreenClickSwitch;
        if (fullScreenClickSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), fullScreenClickSwitch);
        }
        int skipButtonPosition = adSplashInfo.skipButtonPosition;
        if (skipButtonPosition != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 250), skipButtonPosition);
        }
        // Written unconditionally, like logoPosition and mute.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 204), adSplashInfo.splashShowClickButtonSwitch);
        int skipSecond = adSplashInfo.skipSecond;
        if (skipSecond != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 105), skipSecond);
        }
        boolean impressionStatisticalChangeSwitch = adSplashInfo.impressionStatisticalChangeSwitch;
        if (impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), impressionStatisticalChangeSwitch);
        }
        // Only a nonzero impressionLimitSize is written; 0.0 is treated as no value.
        if (adSplashInfo.impressionLimitSize != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 204), adSplashInfo.impressionLimitSize);
        }
        // The nested CutRuleInfo is added last through JsonUtils.putModel rather than putValue.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 153), adSplashInfo.cutRuleInfo);
        return json;
    }
}
