/*
 * Converts video playback statistics between a VideoReport.VideoStat model and a JSONObject;
 * parseJson and toJson cast the generic model and call private static helpers, which read or write
 * each field under a key produced by a decoder call. The fields are four timing values, a play
 * type, the video URL, three long ids, extra info, an ad style and a result type. Parsing fills
 * every field from non-null input. Building writes only non-zero numbers and non-empty strings.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class VideoStatParser implements JsonParser {
    private static void parseFields(com.kwad.components.core.video.report.VideoReport.VideoStat stat, JSONObject jsonObject) {
        // On null input the stat keeps its earlier values, so a reused object is not cleared.
        if (jsonObject == null)
            return;
        // Any absent timing or id key yields 0 from optLong, and any absent int key yields 0 from
        // optInt.
        stat.startTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[0], 63));
        stat.loadTime = jsonObject.optLong(StringDecoder.decode(new byte[0], 61));
        stat.playTime = jsonObject.optLong(StringDecoder.decode(new byte[0], 232));
        stat.videoDuration = jsonObject.optLong(StringDecryptKt.decryptString(new byte[0], 98));
        stat.playType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[0], 214));
        stat.videoUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[0], 233));
        // optString reports a JSON null as "null"; mapping it to empty keeps it out of the built
        // JSON.
        if (JSONObject.NULL.toString().equals(stat.videoUrl))
            stat.videoUrl = "";
        stat.llsid = jsonObject.optLong(StringDecryptKt.decryptString(new byte[0], 153));
        stat.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[0], 68));
        stat.contentId = jsonObject.optLong(StringDecryptKt.decryptString(new byte[0], 93));
        stat.extraInfo = jsonObject.optString(StringDecryptKt.decryptString(new byte[0], 137));
        if (JSONObject.NULL.toString().equals(stat.extraInfo))
            stat.extraInfo = "";
        stat.adStyle = jsonObject.optInt(StringDecryptKt.decryptString(new byte[0], 83));
        stat.resultType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[0], 52));
    }

    private static JSONObject buildJson(com.kwad.components.core.video.report.VideoReport.VideoStat stat, JSONObject result) {
        // A null target gets a new object; otherwise the caller's object is filled and returned,
        // so the keys from this stat are added beside any keys it already holds.
        if (result == null)
            result = new JSONObject();
        // Zero marks every number here as unset, so a startTime of 0 is dropped rather than
        // written as 0.
        if (stat.startTime != 0L)
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 190), stat.startTime);
        if (stat.loadTime != 0L)
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 213), stat.loadTime);
        if (stat.playTime != 0L)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 153), stat.playTime);
        if (stat.videoDuration != 0L)
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 247), stat.videoDuration);
        if (stat.playType != 0)
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 181), stat.playType);
        // Both null and empty URLs are left out; a URL that was read as a JSON null was already
        // turned into an empty string by parsing.
        if ((stat.videoUrl != null) && (!stat.videoUrl.equals("")))
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 44), stat.videoUrl);
        if (stat.llsid != 0L)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 217), stat.llsid);
        if (stat.creativeId != 0L)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 36), stat.creativeId);
        if (stat.contentId != 0L)
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 10), stat.contentId);
        if ((stat.extraInfo != null) && (!stat.extraInfo.equals("")))
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 200), stat.extraInfo);
        if (stat.adStyle != 0)
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 213), stat.adStyle);
        if (stat.resultType != 0)
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 189), stat.resultType);
        return result;
    }

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((com.kwad.components.core.video.report.VideoReport.VideoStat) jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((com.kwad.components.core.video.report.VideoReport.VideoStat) jsonModel, jsonObject);
    }
}
