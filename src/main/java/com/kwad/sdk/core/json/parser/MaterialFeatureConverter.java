/*
 * Maps an AdInfo.AdMaterialInfo.MaterialFeature, which holds a material's type, URLs, photo id,
 * video size and duration, like and comment counts, source and rule id, to and from a JSONObject.
 * parseJson copies each key into the matching field through org.json's opt getters, which default
 * missing or unconvertible values to 0 or the empty string instead of throwing. toJson mirrors
 * this by writing only fields that hold a non-default value. Both entry points cast the generic
 * model, so passing another JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class MaterialFeatureConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readFeature((AdInfo.AdMaterialInfo.MaterialFeature) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFeature((AdInfo.AdMaterialInfo.MaterialFeature) model, jSONObject);
    }

    private static void readFeature(
            AdInfo.AdMaterialInfo.MaterialFeature feature, JSONObject jSONObject) {
        // A null object returns at once, so every field keeps the value it had before the call.
        if (jSONObject == null) {
            return;
        }
        feature.featureType = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 91));
        feature.materialUrl = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 47));
        // optString renders a JSON null as the text "null". Each string field here and below maps
        // that text to the empty string, so callers only have to test for emptiness.
        if (JSONObject.NULL.toString().equals(feature.materialUrl)) {
            feature.materialUrl = "";
        }
        // The photo id and the like and comment counts are read with optLong, so values beyond the
        // int range stay intact. For example, a like count of 3000000000 survives, where optInt
        // would not hold it.
        feature.photoId = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 145));
        feature.coverUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(feature.coverUrl)) {
            feature.coverUrl = "";
        }
        // Duration, width, height and source use optInt. An absent key, or text that is not a
        // number, gives 0.
        feature.videoDuration = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 212));
        feature.firstFrame = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(feature.firstFrame)) {
            feature.firstFrame = "";
        }
        feature.blurBackgroundUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(feature.blurBackgroundUrl)) {
            feature.blurBackgroundUrl = "";
        }
        feature.webpCoverUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(feature.webpCoverUrl)) {
            feature.webpCoverUrl = "";
        }
        feature.videoWidth = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 95));
        feature.videoHeight = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 166));
        feature.likeCount = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 235));
        feature.commentCount = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 149));
        feature.source = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 175));
        // The rule id is read as a string, not a number, so non-numeric ids are kept as they are.
        feature.ruleId = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(feature.ruleId)) {
            feature.ruleId = "";
        }
    }

    private static JSONObject writeFeature(
            AdInfo.AdMaterialInfo.MaterialFeature feature, JSONObject jSONObject) {
        // When no target object is given, a new one is made. Otherwise the keys are merged into
        // the caller's object and that same object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Every numeric field is written only when nonzero. For example, featureType 0 leaves its
        // key out, and parseJson reads the missing key back as 0.
        if (feature.featureType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 132), feature.featureType);
        }
        // Strings are written only when neither null nor empty, so null and "" both round-trip to
        // "".
        if (feature.materialUrl != null
                && !feature.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 37), feature.materialUrl);
        }
        if (feature.photoId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 213), feature.photoId);
        }
        if (feature.coverUrl != null && !feature.coverUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 42), feature.coverUrl);
        }
        if (feature.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 40), feature.videoDuration);
        }
        if (feature.firstFrame != null
                && !feature.firstFrame.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 123), feature.firstFrame);
        }
        if (feature.blurBackgroundUrl != null
                && !feature.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 87), feature.blurBackgroundUrl);
        }
        if (feature.webpCoverUrl != null && !feature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 141), feature.webpCoverUrl);
        }
        if (feature.videoWidth != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 164), feature.videoWidth);
        }
        if (feature.videoHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 171), feature.videoHeight);
        }
        if (feature.likeCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 230), feature.likeCount);
        }
        if (feature.commentCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 85), feature.commentCount);
        }
        if (feature.source != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 69), feature.source);
        }
        if (feature.ruleId != null && !feature.ruleId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 205), feature.ruleId);
        }
        // The object is returned even if nothing was added, which happens when all fields hold
        // defaults.
        return jSONObject;
    }
}
