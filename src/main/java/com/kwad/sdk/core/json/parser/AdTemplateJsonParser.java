/*
 * Converts an ad template model to and from a JSON object, field by field, under keys produced at
 * run time by a string decoder. The public fromJson and toJson entry points cast the generic model
 * to AdTemplate and hand off to two private static helpers, so the class has no fields and one
 * instance can serve any number of calls. Reading fills every listed field, using org.json
 * fallback defaults when a key is absent. Writing leaves out most scalar fields whose value is 0,
 * false or empty. Nested models are handled by their own parseJson methods and by
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final and without fields; callers reach it only through the two JsonParser methods at the
 * bottom.
 */
public final class AdTemplateJsonParser implements JsonParser {
    /**
     * Overwrites the listed fields of adTemplate in place and returns nothing. For a missing or
     * mistyped key, the opt calls give 0, false or an empty string instead of throwing. Fields of
     * AdTemplate not named here keep their previous values.
     */
    private static void readTemplate(AdTemplate adTemplate, JSONObject json) {
        // A null json leaves the model entirely unchanged, including the list and nested models
        // that are otherwise replaced below.
        if (json == null) {
            return;
        }
        adTemplate.mOriginJString = json.optString(StringDecoder.decode(new byte[]{}, 50));
        // If optString yields the text "null", as it can for an explicit JSON null, it is replaced
        // by an empty string, so absent, null and empty values all end up as "". The same cleanup
        // follows every string read in this method.
        if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
            adTemplate.mOriginJString = "";
        }
        // optLong and optInt give 0 for a missing key and coerce numeric strings, so 0 serves as
        // the unset value here and in the write side's non-zero checks.
        adTemplate.posId = json.optLong(StringDecoder.decode(new byte[]{}, 20));
        adTemplate.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 3));
        adTemplate.type = json.optInt(StringDecoder.decode(new byte[]{}, 137));
        adTemplate.subType = json.optInt(StringDecoder.decode(new byte[]{}, 241));
        adTemplate.defaultType = json.optInt(StringDecoder.decode(new byte[]{}, 217));
        adTemplate.contentType = json.optInt(StringDecoder.decode(new byte[]{}, 235));
        // The list is replaced by a fresh empty one before the array is looked up. A json object
        // without that array therefore leaves an empty list, never null and never the old
        // contents.
        adTemplate.adInfoList = new ArrayList<>();
        JSONArray adInfoArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 48));
        if (adInfoArray != null) {
            // One AdInfo is appended per array index, in order. For an element that is not an
            // object, optJSONObject returns null and that null is passed to AdInfo.parseJson,
            // whose handling decides the entry's state.
            for (int i = 0; i < adInfoArray.length(); i++) {
                AdInfo info = new AdInfo();
                info.parseJson(adInfoArray.optJSONObject(i));
                adTemplate.adInfoList.add(info);
            }
        }
        adTemplate.impAdExtra = json.optString(StringDecoder.decode(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
            adTemplate.impAdExtra = "";
        }
        adTemplate.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 127));
        adTemplate.mIsFromContent = json.optBoolean(StringDecoder.decode(new byte[]{}, 208));
        adTemplate.extra = json.optString(StringDecoder.decode(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
            adTemplate.extra = "";
        }
        adTemplate.mUniqueId = json.optString(StringDecoder.decode(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
            adTemplate.mUniqueId = "";
        }
        adTemplate.mBidEcpm = json.optLong(StringDecoder.decode(new byte[]{}, 59));
        // Nested models are always recreated, even when their key is absent, so the previous scene
        // object is dropped and the new one receives whatever optJSONObject returned, possibly
        // null. The player status, page info, status info and pre-cache config below follow the
        // same pattern.
        adTemplate.mAdScene = new SceneImpl();
        adTemplate.mAdScene.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 171)));
        adTemplate.realShowType = json.optInt(StringDecoder.decode(new byte[]{}, 103));
        adTemplate.mInitVoiceStatus = json.optInt(StringDecoder.decode(new byte[]{}, 98));
        adTemplate.mMediaPlayerType = json.optInt(StringDecoder.decode(new byte[]{}, 6));
        adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 48)));
        adTemplate.mOutClickTimeParam = json.optLong(StringDecoder.decode(new byte[]{}, 221));
        adTemplate.mVisibleTimeParam = json.optLong(StringDecoder.decode(new byte[]{}, 6));
        adTemplate.mIsLeftSlipStatus = json.optInt(StringDecoder.decode(new byte[]{}, 88));
        adTemplate.mPhotoResponseType = json.optInt(StringDecoder.decode(new byte[]{}, 125));
        adTemplate.mPageInfo = new PageInfo();
        adTemplate.mPageInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 128)));
        // Unlike the plain boolean reads, a missing key here falls back to Boolean(String) applied
        // to a decoded string. That gives true only when the string equals "true", ignoring case.
        // fromCache below uses the same form.
        adTemplate.mIsForceJumpLandingPage = json.optBoolean(StringDecoder.decode(new byte[]{}, 68), new Boolean(StringDecoder.decode(new byte[]{}, 120)).booleanValue());
        adTemplate.mIsAudioEnable = json.optBoolean(StringDecoder.decode(new byte[]{}, 74));
        adTemplate.mRewardVerifyCalled = json.optBoolean(StringDecoder.decode(new byte[]{}, 81));
        adTemplate.isWebViewDownload = json.optBoolean(StringDecoder.decode(new byte[]{}, 137));
        adTemplate.watched = json.optBoolean(StringDecoder.decode(new byte[]{}, 113));
        adTemplate.swipeAngle = json.optInt(StringDecoder.decode(new byte[]{}, 234));
        adTemplate.converted = json.optBoolean(StringDecoder.decode(new byte[]{}, 122));
        adTemplate.fromCache = json.optBoolean(StringDecoder.decode(new byte[]{}, 20), new Boolean(StringDecoder.decode(new byte[]{}, 49)).booleanValue());
        adTemplate.requestStartTime = json.optLong(StringDecoder.decode(new byte[]{}, 66));
        adTemplate.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 185));
        adTemplate.showStartTime = json.optLong(StringDecoder.decode(new byte[]{}, 116));
        adTemplate.addStartTime = json.optLong(StringDecoder.decode(new byte[]{}, 100));
        adTemplate.showTime = json.optLong(StringDecoder.decode(new byte[]{}, 131));
        adTemplate.notNetworkRequest = json.optBoolean(StringDecoder.decode(new byte[]{}, 50));
        adTemplate.downloadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 29));
        adTemplate.adLoadTotalTime = json.optLong(StringDecoder.decode(new byte[]{}, 9));
        adTemplate.adShowStartTimeStamp = json.optLong(StringDecoder.decode(new byte[]{}, 233));
        adTemplate.mAdStatusInfo = new AdStatusInfo();
        adTemplate.mAdStatusInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 59)));
        adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adTemplate.adVideoPreCacheConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 223)));
        adTemplate.isNativeRewardPreview = json.optBoolean(StringDecoder.decode(new byte[]{}, 229));
        adTemplate.mInstallApkFromSDK = json.optBoolean(StringDecoder.decode(new byte[]{}, 223));
        adTemplate.mInstallApkFormUser = json.optBoolean(StringDecoder.decode(new byte[]{}, 230));
        adTemplate.mClickOpenAppStore = json.optBoolean(StringDecoder.decode(new byte[]{}, 179));
        adTemplate.mDataLoadTraceElement = json.optString(StringDecoder.decode(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
            adTemplate.mDataLoadTraceElement = "";
        }
        adTemplate.mDataCacheTraceElement = json.optString(StringDecoder.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
            adTemplate.mDataCacheTraceElement = "";
        }
        // Like every int read here, stored as read with no range check.
        adTemplate.downLoadType = json.optInt(StringDecoder.decode(new byte[]{}, 248));
    }

    /**
     * Serializes adTemplate into json and returns the object it wrote to. A given json is filled
     * in place and the same instance is returned; when json is null, a new object is created. A
     * key already present in a passed-in object stays as it was when the matching field is skipped
     * below, so a reused object can keep earlier values for fields now at 0, false or empty.
     */
    private static JSONObject writeTemplate(AdTemplate adTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String originJString = adTemplate.mOriginJString;
        // Strings are written only when non-null and non-empty; null and "" are treated alike and
        // both left out.
        if (!(originJString == null || originJString.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 156), adTemplate.mOriginJString);
        }
        // Numbers and booleans are mostly written only when non-zero or true, matching the
        // fallbacks optLong, optInt and optBoolean give for a missing key. Example: posId 0 adds
        // no key, while posId 5 adds one with value 5.
        if (adTemplate.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 199), adTemplate.posId);
        }
        if (adTemplate.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), adTemplate.adStyle);
        }
        if (adTemplate.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 232), adTemplate.type);
        }
        if (adTemplate.subType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 241), adTemplate.subType);
        }
        if (adTemplate.defaultType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 93), adTemplate.defaultType);
        }
        if (adTemplate.contentType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), adTemplate.contentType);
        }
        // The list is written with no null or empty check, so how a null or empty list is stored
        // is left to JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 48), adTemplate.adInfoList);
        String impAdExtra = adTemplate.impAdExtra;
        if (!(impAdExtra == null || impAdExtra.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 0), adTemplate.impAdExtra);
        }
        if (adTemplate.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 216), adTemplate.llsid);
        }
        if (adTemplate.mIsFromContent) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 215), adTemplate.mIsFromContent);
        }
        String extra = adTemplate.extra;
        if (!(extra == null || extra.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 179), adTemplate.extra);
        }
        String uniqueId = adTemplate.mUniqueId;
        if (!(uniqueId == null || uniqueId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), adTemplate.mUniqueId);
        }
        if (adTemplate.mBidEcpm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 118), adTemplate.mBidEcpm);
        }
        // Nested models go through JsonUtils.putModel without a null check here, unlike the
        // strings around them.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 247), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 121), adTemplate.realShowType);
        }
        if (adTemplate.mInitVoiceStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), adTemplate.mInitVoiceStatus);
        }
        if (adTemplate.mMediaPlayerType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 129), adTemplate.mMediaPlayerType);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 41), adTemplate.mVideoPlayerStatus);
        // These two longs are always written, even when 0, unlike the other numeric fields.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 228), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), adTemplate.mVisibleTimeParam);
        if (adTemplate.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 44), adTemplate.mIsLeftSlipStatus);
        }
        if (adTemplate.mPhotoResponseType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 100), adTemplate.mPhotoResponseType);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 187), adTemplate.mPageInfo);
        // Always written, including false. On the read side this field's fallback is parsed from a
        // decoded string rather than fixed at false.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 200), adTemplate.mIsForceJumpLandingPage);
        if (adTemplate.mIsAudioEnable) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 184), adTemplate.mIsAudioEnable);
        }
        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), adTemplate.mRewardVerifyCalled);
        }
        if (adTemplate.isWebViewDownload) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 236), adTemplate.isWebViewDownload);
        }
        if (adTemplate.watched) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 174), adTemplate.watched);
        }
        if (adTemplate.swipeAngle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 131), adTemplate.swipeAngle);
        }
        if (adTemplate.converted) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 136), adTemplate.converted);
        }
        // Written even when false, like the force-jump flag above, and for the same reason: its
        // read fallback also comes from a decoded string.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), adTemplate.fromCache);
        if (adTemplate.requestStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), adTemplate.requestStartTime);
        }
        if (adTemplate.loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), adTemplate.loadDataTime);
        }
        if (adTemplate.showStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), adTemplate.showStartTime);
        }
        if (adTemplate.addStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 147), adTemplate.addStartTime);
        }
        if (adTemplate.showTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 242), adTemplate.showTime);
        }
        if (adTemplate.notNetworkRequest) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 148), adTemplate.notNetworkRequest);
        }
        if (adTemplate.downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 103), adTemplate.downloadDuration);
        }
        if (adTemplate.adLoadTotalTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 36), adTemplate.adLoadTotalTime);
        }
        if (adTemplate.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 236), adTemplate.adShowStartTimeStamp);
        }
        // Status info and pre-cache config are written as nested models regardless of content,
        // just as they are always recreated on read.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 22), adTemplate.mAdStatusInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 207), adTemplate.adVideoPreCacheConfig);
        if (adTemplate.isNativeRewardPreview) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), adTemplate.isNativeRewardPreview);
        }
        if (adTemplate.mInstallApkFromSDK) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), adTemplate.mInstallApkFromSDK);
        }
        if (adTemplate.mInstallApkFormUser) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), adTemplate.mInstallApkFormUser);
        }
        if (adTemplate.mClickOpenAppStore) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), adTemplate.mClickOpenAppStore);
        }
        // Trace element strings follow the same non-null, non-empty rule as the other strings.
        String dataLoadTraceElement = adTemplate.mDataLoadTraceElement;
        if (!(dataLoadTraceElement == null || dataLoadTraceElement.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), adTemplate.mDataLoadTraceElement);
        }
        String dataCacheTraceElement = adTemplate.mDataCacheTraceElement;
        if (!(dataCacheTraceElement == null || dataCacheTraceElement.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 155), adTemplate.mDataCacheTraceElement);
        }
        // Unlike every other int field, written even when 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 253), adTemplate.downLoadType);
        return json;
    }

    /**
     * Entry point for parsing. The model must be an AdTemplate, or the cast throws
     * ClassCastException before any field is read.
     */
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        readTemplate((AdTemplate) model, json);
    }

    /**
     * Entry point for serializing, with the same cast requirement. The result is the object
     * writeTemplate filled: the given json, or a new object when json is null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTemplate((AdTemplate) model, json);
    }
}
