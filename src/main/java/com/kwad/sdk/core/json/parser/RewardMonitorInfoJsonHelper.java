/*
 * Converts a RewardMonitorInfo to and from a JSONObject, field by field. parseJson and toJson cast
 * the JsonModel and hand it to readJson or writeJson. readJson overwrites every field of the model
 * in place. writeJson adds to a given or new object only the fields that hold something other than
 * zero, false, null or empty text. Each key comes from a decode call made where it is used, and
 * the class has no fields, so one instance can serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardMonitorInfoJsonHelper implements JsonParser {
    // Zero, false and empty values are left out of the written JSON.
    private static JSONObject writeJson(RewardMonitorInfo rewardMonitorInfo, JSONObject object) {
        // A null target gets a new object. Otherwise entries are added to the caller's object, and
        // entries it already holds for other keys stay.
        if (object == null) {
            object = new JSONObject();
        }
        // A loadType of 3 is written, while 0 is skipped. readJson's optInt then returns its
        // default of 0 for the absent key, so a zero survives the round trip even though it is
        // never stored.
        if (rewardMonitorInfo.loadType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 90), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 217), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 160), rewardMonitorInfo.adCount);
        }
        // Durations, sizes, ids and intervals are longs. They are read back with optLong rather
        // than optInt, so values beyond the int range are not cut down.
        if (rewardMonitorInfo.loadDataDuration != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 86), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 28), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 82), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 62), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 166), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 149), rewardMonitorInfo.creativeId);
        }
        // A videoUrl that is null or empty is skipped. On the next read, optString returns "" for
        // the absent key, so a null field comes back as "" rather than null.
        String videoUrl = rewardMonitorInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 200), rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 44), rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 254), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 178), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 147), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 252), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 45), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 64), rewardMonitorInfo.pageStatus);
        }
        // subStage, launchFrom, materialRenderType, callbackType and interceptReason follow the
        // same null-or-empty rule as videoUrl.
        String subStage = rewardMonitorInfo.subStage;
        if (subStage != null && !subStage.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 174), rewardMonitorInfo.subStage);
        }
        String launchFrom = rewardMonitorInfo.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 1), rewardMonitorInfo.launchFrom);
        }
        if (rewardMonitorInfo.rewardType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 124), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 45), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 77), rewardMonitorInfo.taskStep);
        }
        if (rewardMonitorInfo.posId != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 103), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 19), rewardMonitorInfo.materialType);
        }
        String materialRenderType = rewardMonitorInfo.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 140), rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 32), rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 80), rewardMonitorInfo.tkRenderType);
        }
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 172), rewardMonitorInfo.callbackType);
        }
        // Booleans are written only when true, so false is stored as an absent key. readJson's
        // optBoolean defaults to false, which restores it.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 147), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 210), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 210), rewardMonitorInfo.rewardTaskType);
        }
        if (rewardMonitorInfo.fraudVerifyType != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 245), rewardMonitorInfo.fraudVerifyType);
        }
        if (rewardMonitorInfo.fraudVerifyCode != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[0], 224), rewardMonitorInfo.fraudVerifyCode);
        }
        String interceptReason = rewardMonitorInfo.interceptReason;
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 181), rewardMonitorInfo.interceptReason);
        }
        // The returned object is the one passed in when there was one. A field skipped for being
        // zero, false or empty leaves any value already under its key in that object unchanged.
        return object;
    }

    /**
     * The cast throws ClassCastException if the model is not a RewardMonitorInfo, so this helper
     * must be used only with that model type.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readJson((RewardMonitorInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeJson((RewardMonitorInfo) jsonModel, object);
    }

    // String fields holding the text "null" are reset to an empty string.
    private static void readJson(RewardMonitorInfo rewardMonitorInfo, JSONObject object) {
        // A null source leaves the model as it was. Otherwise every field is assigned, so a key
        // missing from the object resets its field to 0, false or "" instead of keeping an earlier
        // value.
        if (object == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number. A
        // numeric string such as "7" gives 7, and a double such as 2.9 is cut to 2.
        rewardMonitorInfo.loadType = object.optInt(StringDecoder.decryptString(new byte[0], 46));
        rewardMonitorInfo.loadStatus = object.optInt(StringDecoder.decryptString(new byte[0], 159));
        rewardMonitorInfo.adCount = object.optInt(StringDecoder.decryptString(new byte[0], 145));
        rewardMonitorInfo.loadDataDuration = object.optLong(StringDecryptKt.decryptString(new byte[0], 36));
        rewardMonitorInfo.downloadDuration = object.optLong(StringDecryptKt.decryptString(new byte[0], 254));
        rewardMonitorInfo.totalDuration = object.optLong(StringDecoder.decryptString(new byte[0], 146));
        rewardMonitorInfo.downloadType = object.optInt(StringDecoder.decryptString(new byte[0], 236));
        rewardMonitorInfo.downloadSize = object.optLong(StringDecoder.decryptString(new byte[0], 51));
        rewardMonitorInfo.creativeId = object.optLong(StringDecoder.decryptString(new byte[0], 147));
        // optString returns "" for a missing key. For a key mapped to JSON null, it returns the
        // text form of JSONObject.NULL, which is "null". The comparison below catches that case,
        // and it also catches a real string value of "null".
        rewardMonitorInfo.videoUrl = object.optString(StringDecryptKt.decryptString(new byte[0], 243));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = object.optLong(StringDecryptKt.decryptString(new byte[0], 120));
        rewardMonitorInfo.dataLoadInterval = object.optLong(StringDecryptKt.decryptString(new byte[0], 228));
        rewardMonitorInfo.dataDownloadInterval = object.optLong(StringDecryptKt.decryptString(new byte[0], 36));
        rewardMonitorInfo.adSceneType = object.optInt(StringDecoder.decryptString(new byte[0], 83));
        rewardMonitorInfo.renderDuration = object.optLong(StringDecryptKt.decryptString(new byte[0], 28));
        rewardMonitorInfo.currentDuration = object.optLong(StringDecoder.decryptString(new byte[0], 5));
        rewardMonitorInfo.pageStatus = object.optInt(StringDecoder.decryptString(new byte[0], 125));
        rewardMonitorInfo.subStage = object.optString(StringDecoder.decryptString(new byte[0], 229));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        rewardMonitorInfo.launchFrom = object.optString(StringDecoder.decryptString(new byte[0], 162));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        rewardMonitorInfo.rewardType = object.optInt(StringDecryptKt.decryptString(new byte[0], 227));
        rewardMonitorInfo.taskType = object.optInt(StringDecryptKt.decryptString(new byte[0], 214));
        rewardMonitorInfo.taskStep = object.optInt(StringDecryptKt.decryptString(new byte[0], 8));
        rewardMonitorInfo.posId = object.optLong(StringDecryptKt.decryptString(new byte[0], 213));
        rewardMonitorInfo.materialType = object.optInt(StringDecryptKt.decryptString(new byte[0], 148));
        // As with videoUrl, comparing against JSONObject.NULL's text turns an explicit JSON null
        // into "", so this field is never left as null or as that text.
        rewardMonitorInfo.materialRenderType = object.optString(StringDecoder.decryptString(new byte[0], 15));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = object.optInt(StringDecryptKt.decryptString(new byte[0], 149));
        rewardMonitorInfo.tkRenderType = object.optInt(StringDecryptKt.decryptString(new byte[0], 95));
        rewardMonitorInfo.callbackType = object.optString(StringDecryptKt.decryptString(new byte[0], 198));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean returns false for a missing key or an unreadable value, and it also accepts
        // the strings "true" and "false" in any letter case.
        rewardMonitorInfo.enableRewardLayoutOptimise = object.optBoolean(StringDecryptKt.decryptString(new byte[0], 52));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = object.optBoolean(StringDecryptKt.decryptString(new byte[0], 100));
        rewardMonitorInfo.rewardTaskType = object.optInt(StringDecryptKt.decryptString(new byte[0], 23));
        rewardMonitorInfo.fraudVerifyType = object.optInt(StringDecoder.decryptString(new byte[0], 64));
        rewardMonitorInfo.fraudVerifyCode = object.optInt(StringDecoder.decryptString(new byte[0], 205));
        // A missing interceptReason also ends as "" and never null. The next writeJson call skips
        // it through its null-and-empty check.
        rewardMonitorInfo.interceptReason = object.optString(StringDecryptKt.decryptString(new byte[0], 225));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }
}
