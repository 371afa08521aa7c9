/*
 * Converts AdLogInfo ad-log records to and from org.json objects for the JsonParser interface. The
 * two public overrides cast the generic JsonModel to AdLogInfo and hand off to the private static
 * fromJson and toJson, which keep no state, so one converter can serve any number of records.
 * Every JSON key is produced at its call site by a decryptString call from StringDecryptKt or
 * StringDecoder, with the two helpers mixed field by field. Reading fills every field from its
 * key, using the optX defaults for missing values and rebuilding the two nested models. Writing
 * copies fields into a given or new object and skips most default-valued scalars.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogStat;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Final and stateless. Both overrides only cast and delegate, so an instance holds nothing between
 * calls, and the casts are what tie this parser to AdLogInfo.
 */
public final class AdLogJsonConverter implements JsonParser {

    /**
     * The cast throws ClassCastException when the model is not an AdLogInfo, before any field is
     * touched. A null model passes the cast: fromJson then returns untouched when the JSON is also
     * null, but fails with NullPointerException on its first assignment otherwise.
     */
    @Override
    public final void parseJson(JsonModel baseJsonModel, JSONObject paramJSONObject) {
        fromJson((AdLogInfo) baseJsonModel, paramJSONObject);
    }

    /**
     * Same cast rule as parseJson. The result is whatever the private toJson returns, which is the
     * caller's own object when one is passed, so callers can chain several writers into one
     * JSONObject.
     */
    @Override
    public final JSONObject toJson(JsonModel baseJsonModel, JSONObject paramJSONObject) {
        return toJson((AdLogInfo) baseJsonModel, paramJSONObject);
    }

    // A string field holding the literal "null" is read back as empty.
    private static void fromJson(AdLogInfo paramAdLogInfo, JSONObject paramJSONObject) {
        // A null source leaves every field of the record as it was, nested models included. Any
        // non-null source assigns every field below, so a key absent from the JSON resets its
        // field to the optX default (0, empty string or NaN) rather than keeping the old value.
        if (paramJSONObject == null)
            return;
        // A fresh AdTemplate replaces any existing one on each non-null read, even when the nested
        // object is absent. optJSONObject yields null for a missing key or a non-object value, and
        // AdTemplate.parseJson decides what to do with that null.
        paramAdLogInfo.adTemplate = new AdTemplate();
        paramAdLogInfo.adTemplate.parseJson(paramJSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 26)));
        // Kept as the raw JSONObject rather than parsed into a model. It is null when the key is
        // missing or holds something other than an object.
        paramAdLogInfo.extraParams = paramJSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 128));
        // optInt coerces numbers and numeric strings: 7.9 reads as 7, "12" reads as 12, and "abc"
        // or a missing key reads as 0.
        paramAdLogInfo.actionType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 198));
        paramAdLogInfo.pageType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 106));
        paramAdLogInfo.sceneType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 85));
        paramAdLogInfo.itemType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 67));
        paramAdLogInfo.elementType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 218));
        paramAdLogInfo.positionType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 107));
        paramAdLogInfo.payload = paramJSONObject.optString(StringDecoder.decryptString(new byte[]{}, 100));
        // For an explicit JSON null, optString returns the four-character text "null", and this
        // check turns that into "". Example: {key: null} gives "null", then "", and toJson later
        // leaves the key out entirely. A sender that really means the word null loses it the same
        // way.
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.payload))
            paramAdLogInfo.payload = "";
        // Long fields go through optLong, so values beyond int range survive, while fractions are
        // truncated toward zero: 1500.8 becomes 1500.
        paramAdLogInfo.duration = paramJSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 34));
        paramAdLogInfo.clickType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 131));
        paramAdLogInfo.playDuration = paramJSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 116));
        paramAdLogInfo.adnType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 241));
        // Every optString read in this method is followed by the same null-to-empty check.
        // optString itself falls back to "" for a missing key, so every String field leaves
        // fromJson non-null.
        paramAdLogInfo.adnName = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 39));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.adnName))
            paramAdLogInfo.adnName = "";
        paramAdLogInfo.adnSceneId = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.adnSceneId))
            paramAdLogInfo.adnSceneId = "";
        paramAdLogInfo.adnPosId = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.adnPosId))
            paramAdLogInfo.adnPosId = "";
        paramAdLogInfo.adnRequestId = paramJSONObject.optString(StringDecoder.decryptString(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.adnRequestId))
            paramAdLogInfo.adnRequestId = "";
        // A missing key and an explicit 0 both read as 0, so the record cannot tell an absent
        // index from index 0. toJson makes the same collapse by dropping zeros.
        paramAdLogInfo.adnSortIndex = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 53));
        paramAdLogInfo.adnLoadStatus = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 126));
        paramAdLogInfo.adnMaterialType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 79));
        paramAdLogInfo.adnMaterialUrl = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.adnMaterialUrl))
            paramAdLogInfo.adnMaterialUrl = "";
        paramAdLogInfo.adnBidType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 63));
        paramAdLogInfo.retryCount = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 134));
        paramAdLogInfo.errorMessage = paramJSONObject.optString(StringDecoder.decryptString(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.errorMessage))
            paramAdLogInfo.errorMessage = "";
        // A missing error code reads as 0, the same value toJson treats as unset.
        paramAdLogInfo.errorCode = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 210));
        paramAdLogInfo.extraMessage = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.extraMessage))
            paramAdLogInfo.extraMessage = "";
        paramAdLogInfo.convertType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 135));
        paramAdLogInfo.downloadSource = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 121));
        paramAdLogInfo.installStatus = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 119));
        paramAdLogInfo.packageName = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.packageName))
            paramAdLogInfo.packageName = "";
        paramAdLogInfo.appVersion = paramJSONObject.optString(StringDecoder.decryptString(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.appVersion))
            paramAdLogInfo.appVersion = "";
        paramAdLogInfo.launchType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 90));
        paramAdLogInfo.landingType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 59));
        paramAdLogInfo.sourceUrl = paramJSONObject.optString(StringDecoder.decryptString(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.sourceUrl))
            paramAdLogInfo.sourceUrl = "";
        paramAdLogInfo.targetUrl = paramJSONObject.optString(StringDecoder.decryptString(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.targetUrl))
            paramAdLogInfo.targetUrl = "";
        paramAdLogInfo.cacheType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 104));
        paramAdLogInfo.cacheStatus = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 244));
        paramAdLogInfo.loadTime = paramJSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 203));
        // Times are read independently of one another. Nothing here checks that endTime follows
        // startTime or relates either one to elapsedTime.
        paramAdLogInfo.startTime = paramJSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 49));
        paramAdLogInfo.endTime = paramJSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 220));
        paramAdLogInfo.playStatus = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 253));
        paramAdLogInfo.playCount = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 115));
        paramAdLogInfo.downloadStatus = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 230));
        paramAdLogInfo.downloadProgress = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 184));
        // Like adTemplate, a new StatInfo replaces the old one on each non-null read. Its
        // parseJson receives null when the key is missing or does not hold an object.
        paramAdLogInfo.statInfo = new AdLogStat.StatInfo();
        paramAdLogInfo.statInfo.parseJson(paramJSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 84)));
        paramAdLogInfo.closeType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 26));
        paramAdLogInfo.elapsedTime = paramJSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 189));
        paramAdLogInfo.viewStatus = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 226));
        paramAdLogInfo.visibleType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 151));
        paramAdLogInfo.triggerType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 58));
        // optDouble defaults to NaN, not 0, when the key is missing or unparseable, so an absent
        // price leaves NaN in the record. A present 0 reads as 0.0, and the string "0.5" reads as
        // 0.5.
        paramAdLogInfo.price = paramJSONObject.optDouble(StringDecoder.decryptString(new byte[]{}, 196));
        paramAdLogInfo.bidId = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.bidId))
            paramAdLogInfo.bidId = "";
        paramAdLogInfo.bidResult = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 40));
        paramAdLogInfo.bidStatus = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 76));
        paramAdLogInfo.adxResult = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 28));
        paramAdLogInfo.renderType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 192));
        paramAdLogInfo.renderStatus = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 103));
        paramAdLogInfo.loadStatus = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 64));
        paramAdLogInfo.adStyle = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 202));
        paramAdLogInfo.reportType = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 101));
        // Last field read. From here on, each String field of the record is non-null, and each
        // int, long and double field holds either the JSON value or its default.
        paramAdLogInfo.reportExtra = paramJSONObject.optString(StringDecoder.decryptString(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.reportExtra))
            paramAdLogInfo.reportExtra = "";
    }

    // Zero numbers and empty strings are left out of the output.
    private static JSONObject toJson(AdLogInfo paramAdLogInfo, JSONObject paramJSONObject) {
        JSONObject localJSONObject = paramJSONObject;
        // Because the output goes into the caller's object, keys already there stay unless one of
        // the puts below overwrites them. A null argument gets a fresh empty JSONObject instead.
        if (paramJSONObject == null)
            localJSONObject = new JSONObject();
        // The nested models and extraParams go to JsonUtils without a zero or empty test. Whether
        // a null adTemplate, extraParams or statInfo is written or skipped is therefore decided
        // inside JsonUtils.putModel and putValue.
        JsonUtils.putModel(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 107), paramAdLogInfo.adTemplate);
        JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 250), paramAdLogInfo.extraParams);
        // Each int field is written only when non-zero. actionType 3 adds one entry, actionType 0
        // adds none, and a negative value such as -1 is still written.
        if (paramAdLogInfo.actionType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 38), paramAdLogInfo.actionType);
        if (paramAdLogInfo.pageType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 57), paramAdLogInfo.pageType);
        if (paramAdLogInfo.sceneType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 23), paramAdLogInfo.sceneType);
        if (paramAdLogInfo.itemType != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 141), paramAdLogInfo.itemType);
        if (paramAdLogInfo.elementType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 181), paramAdLogInfo.elementType);
        if (paramAdLogInfo.positionType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 62), paramAdLogInfo.positionType);
        // Strings need both tests: null would fail on equals, and an empty string counts as unset.
        // A payload that fromJson read from a JSON null became "" and is therefore dropped here,
        // not written back as null.
        if ((paramAdLogInfo.payload != null) && (!paramAdLogInfo.payload.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 3), paramAdLogInfo.payload);
        // Long fields compare against 0L: a duration of 1 is written and 0 is skipped.
        if (paramAdLogInfo.duration != 0L)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 97), paramAdLogInfo.duration);
        if (paramAdLogInfo.clickType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 230), paramAdLogInfo.clickType);
        if (paramAdLogInfo.playDuration != 0L)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 154), paramAdLogInfo.playDuration);
        if (paramAdLogInfo.adnType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 44), paramAdLogInfo.adnType);
        if ((paramAdLogInfo.adnName != null) && (!paramAdLogInfo.adnName.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 227), paramAdLogInfo.adnName);
        if ((paramAdLogInfo.adnSceneId != null) && (!paramAdLogInfo.adnSceneId.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 212), paramAdLogInfo.adnSceneId);
        if ((paramAdLogInfo.adnPosId != null) && (!paramAdLogInfo.adnPosId.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 17), paramAdLogInfo.adnPosId);
        if ((paramAdLogInfo.adnRequestId != null) && (!paramAdLogInfo.adnRequestId.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 16), paramAdLogInfo.adnRequestId);
        // An index of 0 cannot be told apart from an unset index, so it is left out.
        if (paramAdLogInfo.adnSortIndex != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 206), paramAdLogInfo.adnSortIndex);
        if (paramAdLogInfo.adnLoadStatus != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 240), paramAdLogInfo.adnLoadStatus);
        if (paramAdLogInfo.adnMaterialType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 198), paramAdLogInfo.adnMaterialType);
        if ((paramAdLogInfo.adnMaterialUrl != null) && (!paramAdLogInfo.adnMaterialUrl.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 95), paramAdLogInfo.adnMaterialUrl);
        if (paramAdLogInfo.adnBidType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 10), paramAdLogInfo.adnBidType);
        if (paramAdLogInfo.retryCount != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 219), paramAdLogInfo.retryCount);
        if ((paramAdLogInfo.errorMessage != null) && (!paramAdLogInfo.errorMessage.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 51), paramAdLogInfo.errorMessage);
        // An error code of 0 is omitted, so a reader of the output sees no key rather than an
        // explicit zero.
        if (paramAdLogInfo.errorCode != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 96), paramAdLogInfo.errorCode);
        if ((paramAdLogInfo.extraMessage != null) && (!paramAdLogInfo.extraMessage.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 1), paramAdLogInfo.extraMessage);
        if (paramAdLogInfo.convertType != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 39), paramAdLogInfo.convertType);
        if (paramAdLogInfo.downloadSource != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 11), paramAdLogInfo.downloadSource);
        if (paramAdLogInfo.installStatus != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 66), paramAdLogInfo.installStatus);
        if ((paramAdLogInfo.packageName != null) && (!paramAdLogInfo.packageName.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 154), paramAdLogInfo.packageName);
        if ((paramAdLogInfo.appVersion != null) && (!paramAdLogInfo.appVersion.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 69), paramAdLogInfo.appVersion);
        if (paramAdLogInfo.launchType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 22), paramAdLogInfo.launchType);
        if (paramAdLogInfo.landingType != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 108), paramAdLogInfo.landingType);
        if ((paramAdLogInfo.sourceUrl != null) && (!paramAdLogInfo.sourceUrl.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 15), paramAdLogInfo.sourceUrl);
        if ((paramAdLogInfo.targetUrl != null) && (!paramAdLogInfo.targetUrl.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 80), paramAdLogInfo.targetUrl);
        if (paramAdLogInfo.cacheType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 71), paramAdLogInfo.cacheType);
        if (paramAdLogInfo.cacheStatus != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 229), paramAdLogInfo.cacheStatus);
        // A timestamp of 0 is omitted. Any other value, including one beyond int range, is passed
        // to putValue as a long.
        if (paramAdLogInfo.loadTime != 0L)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 1), paramAdLogInfo.loadTime);
        if (paramAdLogInfo.startTime != 0L)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 55), paramAdLogInfo.startTime);
        if (paramAdLogInfo.endTime != 0L)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 121), paramAdLogInfo.endTime);
        if (paramAdLogInfo.playStatus != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 237), paramAdLogInfo.playStatus);
        if (paramAdLogInfo.playCount != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 51), paramAdLogInfo.playCount);
        if (paramAdLogInfo.downloadStatus != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 102), paramAdLogInfo.downloadStatus);
        if (paramAdLogInfo.downloadProgress != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 189), paramAdLogInfo.downloadProgress);
        // statInfo goes through putModel without a guard, like adTemplate at the top. The order of
        // puts matters only when two puts share a key, in which case the later put wins.
        JsonUtils.putModel(localJSONObject, StringDecoder.decryptString(new byte[]{}, 160), paramAdLogInfo.statInfo);
        if (paramAdLogInfo.closeType != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 31), paramAdLogInfo.closeType);
        if (paramAdLogInfo.elapsedTime != 0L)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 59), paramAdLogInfo.elapsedTime);
        if (paramAdLogInfo.viewStatus != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 30), paramAdLogInfo.viewStatus);
        if (paramAdLogInfo.visibleType != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 172), paramAdLogInfo.visibleType);
        if (paramAdLogInfo.triggerType != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 143), paramAdLogInfo.triggerType);
        // Only an exact 0.0 is skipped. NaN compares unequal to 0.0, so a price left at NaN by
        // fromJson reaches putValue, which decides how to store it.
        if (paramAdLogInfo.price != 0.0D)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 138), paramAdLogInfo.price);
        // bidId gets the same null-and-empty test as the other strings, so a bid id read from a
        // JSON null never reaches the output.
        if ((paramAdLogInfo.bidId != null) && (!paramAdLogInfo.bidId.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 170), paramAdLogInfo.bidId);
        if (paramAdLogInfo.bidResult != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 8), paramAdLogInfo.bidResult);
        if (paramAdLogInfo.bidStatus != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 4), paramAdLogInfo.bidStatus);
        if (paramAdLogInfo.adxResult != 0)
            JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[]{}, 124), paramAdLogInfo.adxResult);
        if (paramAdLogInfo.renderType != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 14), paramAdLogInfo.renderType);
        if (paramAdLogInfo.renderStatus != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 76), paramAdLogInfo.renderStatus);
        if (paramAdLogInfo.loadStatus != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 141), paramAdLogInfo.loadStatus);
        if (paramAdLogInfo.adStyle != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 112), paramAdLogInfo.adStyle);
        if (paramAdLogInfo.reportType != 0)
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 248), paramAdLogInfo.reportType);
        // Last conditional write. The String fields all follow the same rule, so an empty extra
        // string produces no key.
        if ((paramAdLogInfo.reportExtra != null) && (!paramAdLogInfo.reportExtra.equals("")))
            JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 100), paramAdLogInfo.reportExtra);
        // Returns the same instance it wrote into, so a caller that passed an object may ignore
        // the result.
        return localJSONObject;
    }
}
