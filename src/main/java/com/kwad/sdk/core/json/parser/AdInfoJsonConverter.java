/*
 * Converts an AdInfo model to and from an org.json JSONObject by implementing JsonParser.
 * parseJson hands off to parseAdInfo, which reads each nested section into a newly created
 * sub-model that fills itself through its own parseJson. It copies scalar fields with the opt
 * getters, so absent keys fall back to 0, false or an empty string. toJson hands off to
 * buildAdInfoJson, which writes nested models through JsonUtils.putModel and writes scalar fields
 * only when they differ from those defaults. Every key name is produced at run time by
 * StringDecoder.decode or StringDecryptKt.decryptString rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdBannerInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdDrawInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdRewardInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo;
import com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo;
import com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo;
import com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of calls; each call works only on the
 * model and JSON object passed in.
 */
public final class AdInfoJsonConverter implements JsonParser {

    /**
     * The cast means the caller must pass an AdInfo; any other JsonModel throws ClassCastException
     * before any field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdInfo((AdInfo) jsonModel, jSONObject);
    }

    /**
     * Passing an existing JSONObject makes the AdInfo keys land in that object next to whatever it
     * already holds.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdInfoJson((AdInfo) jsonModel, jSONObject);
    }

    /**
     * Overwrites the model in place rather than returning a new one. Each nested section gets a
     * new instance even when its key is absent, so data from an earlier parse is discarded, not
     * merged.
     */
    private static void parseAdInfo(AdInfo adInfo, JSONObject jSONObject) {
        // A null source leaves the model wholly untouched, including its existing sub-objects and
        // track list.
        if (jSONObject != null) {
            AdBaseInfo adBaseInfo = new AdBaseInfo();
            adInfo.adBaseInfo = adBaseInfo;
            // optJSONObject returns null when the key is missing or holds a non-object, so the
            // sub-model's own parseJson decides what a null source means. The sub-model is
            // attached to adInfo before it is filled.
            adBaseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 112)));
            AdvertiserInfo advertiserInfo = new AdvertiserInfo();
            adInfo.advertiserInfo = advertiserInfo;
            advertiserInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 43)));
            AdConversionInfo adConversionInfo = new AdConversionInfo();
            adInfo.adConversionInfo = adConversionInfo;
            adConversionInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 27)));
            AdMaterialInfo adMaterialInfo = new AdMaterialInfo();
            adInfo.adMaterialInfo = adMaterialInfo;
            adMaterialInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 43)));
            // The list is replaced with an empty one first, so a missing or non-array key leaves
            // an empty list rather than null or the previous entries.
            adInfo.adTrackInfoList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(
                    StringDecryptKt.decryptString(new byte[]{}, 114));
            if (optJSONArray != null) {
                // Entries are added in array order, one per index. For example, an array of three
                // objects gives three AdTrackInfo objects at positions 0 to 2. An element that is
                // not an object reaches parseJson as null and still adds an entry.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    AdTrackInfo adTrackInfo = new AdTrackInfo();
                    adTrackInfo.parseJson(optJSONArray.optJSONObject(i));
                    adInfo.adTrackInfoList.add(adTrackInfo);
                }
            }
            DownloadSafeInfo downloadSafeInfo = new DownloadSafeInfo();
            adInfo.downloadSafeInfo = downloadSafeInfo;
            downloadSafeInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 159)));
            UnDownloadConf unDownloadConf = new UnDownloadConf();
            adInfo.unDownloadConf = unDownloadConf;
            unDownloadConf.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 61)));
            // optInt and optLong give 0 for a missing or unconvertible key. These are the same 0
            // values that buildAdInfoJson leaves out, so such fields come back unchanged after a
            // write-then-read round trip.
            adInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 108));
            adInfo.progress = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 157));
            adInfo.soFarBytes = jSONObject.optLong(
                    StringDecryptKt.decryptString(new byte[]{}, 206));
            adInfo.totalBytes = jSONObject.optLong(
                    StringDecryptKt.decryptString(new byte[]{}, 85));
            // optString returns an empty string for a missing key, so together with the check
            // below the path is never null after parsing.
            adInfo.downloadFilePath = jSONObject.optString(StringDecoder.decode(new byte[]{}, 147));
            // optString yields "null" for a JSON null; keep an empty string instead
            if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
                adInfo.downloadFilePath = "";
            }
            adInfo.downloadId = jSONObject.optString(
                    StringDecryptKt.decryptString(new byte[]{}, 155));
            // Same rule as the file path. A stored text that is exactly null is also turned into
            // an empty string, since here it cannot be told apart from a JSON null.
            if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
                adInfo.downloadId = "";
            }
            adInfo.mStartDownloadTime = jSONObject.optLong(
                    StringDecoder.decode(new byte[]{}, 202));
            // optBoolean gives false for a missing key, which is the value buildAdInfoJson omits.
            adInfo.isAllowVideoAutoPlay = jSONObject.optBoolean(
                    StringDecryptKt.decryptString(new byte[]{}, 236));
            adInfo.ksUaPattern = jSONObject.optBoolean(
                    StringDecryptKt.decryptString(new byte[]{}, 183));
            adInfo.unionMark = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 43));
            AdPreloadInfo adPreloadInfo = new AdPreloadInfo();
            adInfo.adPreloadInfo = adPreloadInfo;
            adPreloadInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 109)));
            AdSplashInfo adSplashInfo = new AdSplashInfo();
            adInfo.adSplashInfo = adSplashInfo;
            adSplashInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 5)));
            AdBannerInfo adBannerInfo = new AdBannerInfo();
            adInfo.adBannerInfo = adBannerInfo;
            adBannerInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 21)));
            AdDrawInfo adDrawInfo = new AdDrawInfo();
            adInfo.adDrawInfo = adDrawInfo;
            adDrawInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 227)));
            AdStyleInfo adStyleInfo = new AdStyleInfo();
            adInfo.adStyleInfo = adStyleInfo;
            adStyleInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 135)));
            // A second, independent AdStyleInfo is read from its own key, so the two style fields
            // never share an instance.
            AdStyleInfo adStyleInfo2 = new AdStyleInfo();
            adInfo.adStyleInfo2 = adStyleInfo2;
            adStyleInfo2.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 171)));
            AdAggregateInfo adAggregateInfo = new AdAggregateInfo();
            adInfo.adAggregateInfo = adAggregateInfo;
            adAggregateInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 169)));
            AdRewardInfo adRewardInfo = new AdRewardInfo();
            adInfo.adRewardInfo = adRewardInfo;
            adRewardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 183)));
            // Follows the same rule as the download strings: never null after parsing, and empty
            // when absent or JSON null.
            adInfo.serverExt = jSONObject.optString(StringDecoder.decode(new byte[]{}, 152));
            if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
                adInfo.serverExt = "";
            }
            AdStyleConfInfo adStyleConfInfo = new AdStyleConfInfo();
            adInfo.adStyleConfInfo = adStyleConfInfo;
            adStyleConfInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 24)));
            FullScreenVideoInfo fullScreenVideoInfo = new FullScreenVideoInfo();
            adInfo.fullScreenVideoInfo = fullScreenVideoInfo;
            fullScreenVideoInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 41)));
            AdFeedInfo adFeedInfo = new AdFeedInfo();
            adInfo.adFeedInfo = adFeedInfo;
            adFeedInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 37)));
            AdInsertScreenInfo adInsertScreenInfo = new AdInsertScreenInfo();
            adInfo.adInsertScreenInfo = adInsertScreenInfo;
            adInsertScreenInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 29)));
            AdProductInfo adProductInfo = new AdProductInfo();
            adInfo.adProductInfo = adProductInfo;
            adProductInfo.parseJson(
                    jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 95)));
            // Read as an int that is 0 when absent; buildAdInfoJson writes it back only when
            // non-zero.
            adInfo.ocpcActionType = jSONObject.optInt(
                    StringDecryptKt.decryptString(new byte[]{}, 56));
            AdMatrixInfo adMatrixInfo = new AdMatrixInfo();
            adInfo.adMatrixInfo = adMatrixInfo;
            adMatrixInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 162)));
            adInfo.trace = jSONObject.optString(StringDecoder.decode(new byte[]{}, 120));
            if (JSONObject.NULL.toString().equals(adInfo.trace)) {
                adInfo.trace = "";
            }
        }
    }

    /**
     * Nested models and the track list are handed to JsonUtils on every call, so how a null model
     * or list is stored depends on that helper. Scalars and strings are skipped at their default
     * values. Keys already in a passed-in object stay unless a write below uses the same key.
     */
    private static JSONObject buildAdInfoJson(AdInfo adInfo, JSONObject jSONObject) {
        // A null target gets a fresh object, so toJson never returns null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Sub-models are written in the same sequence parseAdInfo reads them, though key order in
        // the output is left to JSONObject.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 79), adInfo.adBaseInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 53), adInfo.advertiserInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 78), adInfo.adConversionInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 170), adInfo.adMaterialInfo);
        JsonUtils.putValue(jSONObject,
                StringDecryptKt.decryptString(new byte[]{}, 21), adInfo.adTrackInfoList);
        JsonUtils.putModel(jSONObject,
                StringDecryptKt.decryptString(new byte[]{}, 142), adInfo.downloadSafeInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 43), adInfo.unDownloadConf);
        // Zero counts as unset: a status of 0 adds no key, and parsing that output reads the
        // missing key back as 0. The same holds for progress, the byte counts, the start time and
        // ocpcActionType.
        if (adInfo.status != 0) {
            JsonUtils.putValue(jSONObject,
                    StringDecryptKt.decryptString(new byte[]{}, 47), adInfo.status);
        }
        if (adInfo.progress != 0) {
            JsonUtils.putValue(jSONObject,
                    StringDecryptKt.decryptString(new byte[]{}, 225), adInfo.progress);
        }
        if (adInfo.soFarBytes != 0) {
            JsonUtils.putValue(jSONObject,
                    StringDecryptKt.decryptString(new byte[]{}, 207), adInfo.soFarBytes);
        }
        if (adInfo.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 4), adInfo.totalBytes);
        }
        // Null and empty strings are both omitted. Because parseAdInfo turns a missing key into an
        // empty string, a null path comes back as an empty string after a round trip.
        String str = adInfo.downloadFilePath;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 71), adInfo.downloadFilePath);
        }
        String str2 = adInfo.downloadId;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 237), adInfo.downloadId);
        }
        if (adInfo.mStartDownloadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 58), adInfo.mStartDownloadTime);
        }
        // Only true is written; false is left out and reads back as false through optBoolean.
        if (adInfo.isAllowVideoAutoPlay) {
            JsonUtils.putValue(jSONObject,
                    StringDecoder.decode(new byte[]{}, 130), adInfo.isAllowVideoAutoPlay);
        }
        if (adInfo.ksUaPattern) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 70), adInfo.ksUaPattern);
        }
        if (adInfo.unionMark) {
            JsonUtils.putValue(jSONObject,
                    StringDecryptKt.decryptString(new byte[]{}, 226), adInfo.unionMark);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 26), adInfo.adPreloadInfo);
        JsonUtils.putModel(jSONObject,
                StringDecryptKt.decryptString(new byte[]{}, 103), adInfo.adSplashInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 201), adInfo.adBannerInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 207), adInfo.adDrawInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 82), adInfo.adStyleInfo);
        JsonUtils.putModel(jSONObject,
                StringDecryptKt.decryptString(new byte[]{}, 69), adInfo.adStyleInfo2);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 158), adInfo.adAggregateInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 239), adInfo.adRewardInfo);
        String str3 = adInfo.serverExt;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 145), adInfo.serverExt);
        }
        JsonUtils.putModel(jSONObject,
                StringDecryptKt.decryptString(new byte[]{}, 160), adInfo.adStyleConfInfo);
        JsonUtils.putModel(jSONObject,
                StringDecoder.decode(new byte[]{}, 255), adInfo.fullScreenVideoInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 160), adInfo.adFeedInfo);
        JsonUtils.putModel(jSONObject,
                StringDecryptKt.decryptString(new byte[]{}, 17), adInfo.adInsertScreenInfo);
        JsonUtils.putModel(jSONObject,
                StringDecryptKt.decryptString(new byte[]{}, 224), adInfo.adProductInfo);
        // A value of 0 adds no key here, and parseAdInfo reads the missing key back as 0.
        if (adInfo.ocpcActionType != 0) {
            JsonUtils.putValue(jSONObject,
                    StringDecryptKt.decryptString(new byte[]{}, 175), adInfo.ocpcActionType);
        }
        JsonUtils.putModel(jSONObject,
                StringDecryptKt.decryptString(new byte[]{}, 102), adInfo.adMatrixInfo);
        // The trace string is the last key written and follows the same null-or-empty skip as the
        // other strings.
        String str4 = adInfo.trace;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject,
                    StringDecryptKt.decryptString(new byte[]{}, 58), adInfo.trace);
        }
        // Returns the instance that was filled, which is the caller's own object whenever one was
        // passed in.
        return jSONObject;
    }

}
