/*
 * Copies a video play result between a VideoReport.PlayResult model and a JSONObject; parseJson
 * and toJson cast the generic model and delegate to private static helpers. Parsing reads a status
 * code, a message, a video URL, three long ids, extra info and a result type. Writing emits each
 * of these only when it is non-zero or a non-empty string, so a model holding only default values
 * becomes an empty object.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class  VideoPlayResultParser implements JsonParser {
    private static void parseFields(com.kwad.components.core.video.report.VideoReport.PlayResult playResult, JSONObject jsonObject) {
        // Null input returns without resetting any field of the model.
        if (jsonObject == null)
            return;
        // Missing int and long keys read as 0, which toJson then treats as unset and omits.
        playResult.code = jsonObject.optInt(StringDecryptKt.decryptString(new byte[0], 19));
        playResult.msg = jsonObject.optString(StringDecoder.decode(new byte[0], 67));
        // A JSON null comes back from optString as "null"; it is stored as an empty string so that
        // toJson will skip it.
        if (JSONObject.NULL.toString().equals(playResult.msg))
            playResult.msg = "";
        playResult.videoUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[0], 168));
        if (JSONObject.NULL.toString().equals(playResult.videoUrl))
            playResult.videoUrl = "";
        playResult.llsid = jsonObject.optLong(StringDecoder.decode(new byte[0], 44));
        playResult.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[0], 63));
        playResult.contentId = jsonObject.optLong(StringDecryptKt.decryptString(new byte[0], 150));
        playResult.extraInfo = jsonObject.optString(StringDecryptKt.decryptString(new byte[0], 198));
        if (JSONObject.NULL.toString().equals(playResult.extraInfo))
            playResult.extraInfo = "";
        playResult.resultType = jsonObject.optInt(StringDecoder.decode(new byte[0], 198));
    }

    private static JSONObject buildJson(com.kwad.components.core.video.report.VideoReport.PlayResult playResult, JSONObject result) {
        // When the caller gives an object, the fields are added to it and that object is returned;
        // otherwise a new one is built.
        if (result == null)
            result = new JSONObject();
        // A code of 0 cannot be told apart from an absent code here, so it is never written.
        if (playResult.code != 0)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 181), playResult.code);
        if ((playResult.msg != null) && (!playResult.msg.equals("")))
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 213), playResult.msg);
        if ((playResult.videoUrl != null) && (!playResult.videoUrl.equals("")))
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 231), playResult.videoUrl);
        if (playResult.llsid != 0L)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 16), playResult.llsid);
        if (playResult.creativeId != 0L)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 118), playResult.creativeId);
        if (playResult.contentId != 0L)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 67), playResult.contentId);
        if ((playResult.extraInfo != null) && (!playResult.extraInfo.equals("")))
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 167), playResult.extraInfo);
        if (playResult.resultType != 0)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 176), playResult.resultType);
        return result;
    }

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((com.kwad.components.core.video.report.VideoReport.PlayResult) jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((com.kwad.components.core.video.report.VideoReport.PlayResult) jsonModel, jsonObject);
    }
}
