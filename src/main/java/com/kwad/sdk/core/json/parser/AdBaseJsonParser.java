/*
 * Converts an ad's base information (`AdInfo.AdBaseInfo`) to and from an `org.json` `JSONObject`,
 * field by field, for the generic `JsonParser` contract. Every JSON key is produced at call time
 * by a `StringDecoder.decode` or `StringDecryptKt.decryptString` call rather than written out as a
 * literal. `parseJson` overwrites every listed field from the object, using the opt-method
 * defaults (0, false, empty string) when a key is missing, and it builds new nested models that
 * parse their own sub-objects. `toJson` does the reverse, but leaves out most zero, false, null or
 * empty values. A few fields are written unconditionally: the image list, the nested models, the
 * cache settings and the AB params string.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so a single instance can serve any number of models; both public entry points
 * delegate to the static private overloads below.
 */
public final class AdBaseJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast means callers must pass an `AdInfo.AdBaseInfo`; any other `JsonModel` fails
        // with `ClassCastException` before anything is read.
        parseJson((AdInfo.AdBaseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Returns whatever the private overload returns: the caller's object filled in place, or a
        // new object when `json` was null.
        return toJson((AdInfo.AdBaseInfo) jsonModel, json);
    }

    /**
     * A null `json` leaves `info` completely untouched. Otherwise every assignment below replaces
     * the previous field value, even when the key is absent, so parsing is not a merge.
     */
    private static void parseJson(AdInfo.AdBaseInfo info, JSONObject json) {
        if (json != null) {
            // `optLong` yields 0 when the key is missing or the value cannot be read as a number,
            // so absent and zero look the same afterwards.
            info.creativeId = json.optLong(StringDecoder.decode(new byte[0], 141));
            info.adSourceType = json.optInt(StringDecoder.decode(new byte[0], 42));
            // `optString` turns an explicit JSON null into the text "null". The following check
            // maps that back to an empty string. A payload value that is literally the string
            // "null" becomes "" as well.
            info.liveStreamId = json.optString(StringDecryptKt.decryptString(new byte[0], 121));
            // The same null-to-empty normalization is repeated after every `optString` in this
            // method. As a result, string fields parsed here are never null, only possibly "".
            if (JSONObject.NULL.toString().equals(info.liveStreamId)) {
                info.liveStreamId = "";
            }

            info.roiType = json.optInt(StringDecoder.decode(new byte[0], 233));
            info.liveDisplayWatchingCount = json.optLong(StringDecryptKt.decryptString(new byte[0], 255));
            info.universeLiveType = json.optInt(StringDecoder.decode(new byte[0], 114));
            info.viewCount = json.optLong(StringDecryptKt.decryptString(new byte[0], 233));
            info.sdkExtraData = json.optString(StringDecryptKt.decryptString(new byte[0], 245));
            if (JSONObject.NULL.toString().equals(info.sdkExtraData)) {
                info.sdkExtraData = "";
            }

            info.adDescription = json.optString(StringDecryptKt.decryptString(new byte[0], 143));
            if (JSONObject.NULL.toString().equals(info.adDescription)) {
                info.adDescription = "";
            }

            info.installAppLabel = json.optString(StringDecryptKt.decryptString(new byte[0], 169));
            if (JSONObject.NULL.toString().equals(info.installAppLabel)) {
                info.installAppLabel = "";
            }

            info.openAppLabel = json.optString(StringDecoder.decode(new byte[0], 183));
            if (JSONObject.NULL.toString().equals(info.openAppLabel)) {
                info.openAppLabel = "";
            }

            info.adMarkIcon = json.optString(StringDecryptKt.decryptString(new byte[0], 7));
            if (JSONObject.NULL.toString().equals(info.adMarkIcon)) {
                info.adMarkIcon = "";
            }

            info.adGrayMarkIcon = json.optString(StringDecryptKt.decryptString(new byte[0], 45));
            if (JSONObject.NULL.toString().equals(info.adGrayMarkIcon)) {
                info.adGrayMarkIcon = "";
            }

            info.adSourceDescription = json.optString(StringDecoder.decode(new byte[0], 214));
            if (JSONObject.NULL.toString().equals(info.adSourceDescription)) {
                info.adSourceDescription = "";
            }

            info.adOperationType = json.optInt(StringDecryptKt.decryptString(new byte[0], 61));
            info.adActionDescription = json.optString(StringDecoder.decode(new byte[0], 41));
            if (JSONObject.NULL.toString().equals(info.adActionDescription)) {
                info.adActionDescription = "";
            }

            info.adActionBarColor = json.optString(StringDecoder.decode(new byte[0], 144));
            if (JSONObject.NULL.toString().equals(info.adActionBarColor)) {
                info.adActionBarColor = "";
            }

            info.adShowDuration = json.optInt(StringDecoder.decode(new byte[0], 94));
            info.appName = json.optString(StringDecryptKt.decryptString(new byte[0], 215));
            if (JSONObject.NULL.toString().equals(info.appName)) {
                info.appName = "";
            }

            info.realAppName = json.optString(StringDecoder.decode(new byte[0], 184));
            if (JSONObject.NULL.toString().equals(info.realAppName)) {
                info.realAppName = "";
            }

            info.appIconUrl = json.optString(StringDecryptKt.decryptString(new byte[0], 88));
            if (JSONObject.NULL.toString().equals(info.appIconUrl)) {
                info.appIconUrl = "";
            }

            info.appPackageName = json.optString(StringDecryptKt.decryptString(new byte[0], 78));
            if (JSONObject.NULL.toString().equals(info.appPackageName)) {
                info.appPackageName = "";
            }

            info.appScore = json.optInt(StringDecryptKt.decryptString(new byte[0], 100));
            info.appDownloadCountDesc = json.optString(StringDecoder.decode(new byte[0], 68));
            if (JSONObject.NULL.toString().equals(info.appDownloadCountDesc)) {
                info.appDownloadCountDesc = "";
            }

            info.appCategory = json.optString(StringDecryptKt.decryptString(new byte[0], 187));
            if (JSONObject.NULL.toString().equals(info.appCategory)) {
                info.appCategory = "";
            }

            info.appVersion = json.optString(StringDecoder.decode(new byte[0], 183));
            if (JSONObject.NULL.toString().equals(info.appVersion)) {
                info.appVersion = "";
            }

            info.corporationName = json.optString(StringDecoder.decode(new byte[0], 142));
            if (JSONObject.NULL.toString().equals(info.corporationName)) {
                info.corporationName = "";
            }

            info.packageSize = json.optLong(StringDecryptKt.decryptString(new byte[0], 208));
            // The list is replaced by a fresh one on each parse, so it is empty rather than null
            // when the array key is missing or is not an array.
            info.appImageUrl = new ArrayList<>();
            JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[0], 131));
            if (array != null) {
                for(int i = 0; i < array.length(); ++i) {
                    // Elements are cast directly. A number, nested object or `JSONObject.NULL`
                    // element throws `ClassCastException`, which escapes `parseJson` and leaves
                    // the fields after this point at their earlier values.
                    info.appImageUrl.add((String)array.opt(i));
                }
            }

            // A new `MaterialSize` is always created and handed the sub-object as returned by
            // `optJSONObject`, which is null when the key is missing or not an object.
            info.appImageSize = new AdInfo.MaterialSize();
            info.appImageSize.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[0], 90)));
            info.appDescription = json.optString(StringDecoder.decode(new byte[0], 93));
            if (JSONObject.NULL.toString().equals(info.appDescription)) {
                info.appDescription = "";
            }

            info.enableSkipAd = json.optInt(StringDecoder.decode(new byte[0], 209));
            info.adCacheSwitch = json.optInt(StringDecoder.decode(new byte[0], 231));
            info.adCacheSecond = json.optLong(StringDecoder.decode(new byte[0], 99));
            info.adCacheStrategy = json.optInt(StringDecoder.decode(new byte[0], 42));
            info.adCacheSize = json.optInt(StringDecoder.decode(new byte[0], 67));
            info.adRolloutSize = json.optInt(StringDecoder.decode(new byte[0], 202));
            info.skipSecond = json.optInt(StringDecryptKt.decryptString(new byte[0], 37));
            info.ecpm = json.optInt(StringDecoder.decode(new byte[0], 177));
            info.videoPlayedNS = json.optString(StringDecryptKt.decryptString(new byte[0], 107));
            if (JSONObject.NULL.toString().equals(info.videoPlayedNS)) {
                info.videoPlayedNS = "";
            }

            info.videoPlayedNSConfig = json.optString(StringDecoder.decode(new byte[0], 49));
            if (JSONObject.NULL.toString().equals(info.videoPlayedNSConfig)) {
                info.videoPlayedNSConfig = "";
            }

            info.productName = json.optString(StringDecoder.decode(new byte[0], 34));
            if (JSONObject.NULL.toString().equals(info.productName)) {
                info.productName = "";
            }

            // Replacing `mABParams` before the try means it is a default `ABParams` even when the
            // parse below fails; `toJson` later dereferences it without a null check.
            info.mABParams = new ABParams();

            // The AB params arrive as a JSON string; unparsable values are ignored.
            try {
                // A missing key gives `optString` an empty string, and `new JSONObject("")` throws
                // a `JSONException`. That path lands in the empty catch, leaving the default
                // params.
                info.mABParams.parseJson(new JSONObject(json.optString(StringDecoder.decode(new byte[0], 158))));
            } catch (Exception e) {
            }

            info.showUrl = json.optString(StringDecoder.decode(new byte[0], 10));
            if (JSONObject.NULL.toString().equals(info.showUrl)) {
                info.showUrl = "";
            }

            info.clickUrl = json.optString(StringDecoder.decode(new byte[0], 29));
            if (JSONObject.NULL.toString().equals(info.clickUrl)) {
                info.clickUrl = "";
            }

            info.convUrl = json.optString(StringDecoder.decode(new byte[0], 64));
            if (JSONObject.NULL.toString().equals(info.convUrl)) {
                info.convUrl = "";
            }

            info.adAttributeType = json.optInt(StringDecryptKt.decryptString(new byte[0], 220));
            // Like the image size, the H5 config is always recreated and handed a possibly null
            // sub-object.
            info.apiExpParam = new AdInfo.H5Config();
            info.apiExpParam.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[0], 153)));
            info.taskType = json.optInt(StringDecryptKt.decryptString(new byte[0], 23));
            info.campaignType = json.optInt(StringDecryptKt.decryptString(new byte[0], 163));
            info.itemType = json.optInt(StringDecoder.decode(new byte[0], 8));
            info.industryFirstLevelId = json.optInt(StringDecoder.decode(new byte[0], 191));
            // `optBoolean` returns false when the key is missing or the value is not a boolean,
            // matching the serializer, which writes these flags only when true.
            info.extraClickReward = json.optBoolean(StringDecoder.decode(new byte[0], 55));
            info.enableClientProofreadTime = json.optBoolean(StringDecryptKt.decryptString(new byte[0], 237));
        }
    }

    /**
     * When a `json` object is supplied it is filled in place and returned, so the caller's object
     * gains these keys. A null argument gets a new empty object.
     */
    private static JSONObject toJson(AdInfo.AdBaseInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Numeric fields are skipped when zero. A reader using the opt methods will see a missing
        // key as 0 anyway, so the omission saves space without changing the parsed value.
        if (info.creativeId != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 149), info.creativeId);
        }

        if (info.adSourceType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 185), info.adSourceType);
        }

        // Strings are written only when non-null and non-empty. Because `parseJson` maps JSON null
        // to "", a field read as null comes back out as an absent key.
        if (info.liveStreamId != null && !info.liveStreamId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 139), info.liveStreamId);
        }

        if (info.roiType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 214), info.roiType);
        }

        if (info.liveDisplayWatchingCount != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 214), info.liveDisplayWatchingCount);
        }

        if (info.universeLiveType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 160), info.universeLiveType);
        }

        if (info.viewCount != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 69), info.viewCount);
        }

        if (info.sdkExtraData != null && !info.sdkExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 216), info.sdkExtraData);
        }

        if (info.adDescription != null && !info.adDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 151), info.adDescription);
        }

        if (info.installAppLabel != null && !info.installAppLabel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 76), info.installAppLabel);
        }

        if (info.openAppLabel != null && !info.openAppLabel.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 135), info.openAppLabel);
        }

        if (info.adMarkIcon != null && !info.adMarkIcon.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 127), info.adMarkIcon);
        }

        if (info.adGrayMarkIcon != null && !info.adGrayMarkIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 5), info.adGrayMarkIcon);
        }

        if (info.adSourceDescription != null && !info.adSourceDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 201), info.adSourceDescription);
        }

        if (info.adOperationType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 196), info.adOperationType);
        }

        if (info.adActionDescription != null && !info.adActionDescription.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 252), info.adActionDescription);
        }

        if (info.adActionBarColor != null && !info.adActionBarColor.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 190), info.adActionBarColor);
        }

        if (info.adShowDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 225), info.adShowDuration);
        }

        if (info.appName != null && !info.appName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 140), info.appName);
        }

        if (info.realAppName != null && !info.realAppName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 16), info.realAppName);
        }

        if (info.appIconUrl != null && !info.appIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 87), info.appIconUrl);
        }

        if (info.appPackageName != null && !info.appPackageName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 123), info.appPackageName);
        }

        if (info.appScore != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 122), info.appScore);
        }

        if (info.appDownloadCountDesc != null && !info.appDownloadCountDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 50), info.appDownloadCountDesc);
        }

        if (info.appCategory != null && !info.appCategory.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 248), info.appCategory);
        }

        if (info.appVersion != null && !info.appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 139), info.appVersion);
        }

        if (info.corporationName != null && !info.corporationName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 100), info.corporationName);
        }

        if (info.packageSize != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 134), info.packageSize);
        }

        // The image URL list is written with no null or emptiness check, so an empty list from
        // `parseJson` is emitted too, unlike the guarded fields around it.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 223), info.appImageUrl);
        // The nested size model is handed to `JsonUtils.putJsonModel`, which decides how the model
        // is serialized; no null check is made here.
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[0], 24), info.appImageSize);
        if (info.appDescription != null && !info.appDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 58), info.appDescription);
        }

        if (info.enableSkipAd != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 177), info.enableSkipAd);
        }

        // The four cache settings are written even when zero, so they are always present in the
        // output unless `JsonUtils.putValue` itself skips a value.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 16), info.adCacheSwitch);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 251), info.adCacheSecond);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 122), info.adCacheStrategy);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 103), info.adCacheSize);
        if (info.adRolloutSize != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 152), info.adRolloutSize);
        }

        if (info.skipSecond != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 65), info.skipSecond);
        }

        if (info.ecpm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 48), info.ecpm);
        }

        if (info.videoPlayedNS != null && !info.videoPlayedNS.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 224), info.videoPlayedNS);
        }

        if (info.videoPlayedNSConfig != null && !info.videoPlayedNSConfig.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 103), info.videoPlayedNSConfig);
        }

        if (info.productName != null && !info.productName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 82), info.productName);
        }

        // Requires a non-null `mABParams`, which `parseJson` guarantees, otherwise a
        // `NullPointerException` occurs. The params are stored as serialized text, not as a nested
        // object, mirroring `parseJson`, which reads a string and re-parses it with `new
        // JSONObject`.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 18), info.mABParams.toJson().toString());
        if (info.showUrl != null && !info.showUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 216), info.showUrl);
        }

        if (info.clickUrl != null && !info.clickUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 127), info.clickUrl);
        }

        if (info.convUrl != null && !info.convUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 5), info.convUrl);
        }

        if (info.adAttributeType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 68), info.adAttributeType);
        }

        // The H5 config is written through `putJsonModel` unconditionally, in the same way as the
        // image size above.
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[0], 67), info.apiExpParam);
        if (info.taskType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 131), info.taskType);
        }

        if (info.campaignType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 131), info.campaignType);
        }

        if (info.itemType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 86), info.itemType);
        }

        if (info.industryFirstLevelId != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 188), info.industryFirstLevelId);
        }

        // Boolean flags follow the same omission rule as the numbers: false is never written, and
        // `optBoolean` reads a missing key back as false.
        if (info.extraClickReward) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 167), info.extraClickReward);
        }

        if (info.enableClientProofreadTime) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 138), info.enableClientProofreadTime);
        }

        // The returned object is the caller's `json` whenever one was passed in, so callers may
        // ignore the return value in that case.
        return json;
    }
}
