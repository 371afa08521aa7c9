/*
 * Maps a photo's video details between a PhotoInfo.VideoInfo model and a JSONObject. parseJson and
 * toJson cast the generic model and hand off to private static helpers, which read or write each
 * field under a key produced at run time by a decoder call. Reading turns JSON nulls in string
 * fields into empty strings. Writing skips empty strings and zero numbers, except for the two size
 * ratios, so the output mostly carries only set values.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoParser implements JsonParser {
    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not a PhotoInfo.VideoInfo.
        parseFields((PhotoInfo.VideoInfo) jsonModel, jsonObject);
    }

    private static void parseFields(PhotoInfo.VideoInfo videoinfo, JSONObject jsonObject) {
        // With null input the model is left untouched and keeps whatever values it held.
        if (jsonObject == null)
            return;
        videoinfo.videoUrl = jsonObject.optString(StringDecoder.decode(new byte[0], 122));
        // optString turns a JSON null into the text "null", so this check maps it to empty; a real
        // "null" string is mapped to empty too.
        if (JSONObject.NULL.toString().equals(videoinfo.videoUrl)) {
            videoinfo.videoUrl = "";
        }

        videoinfo.manifest = jsonObject.optString(StringDecoder.decode(new byte[0], 75));
        if (JSONObject.NULL.toString().equals(videoinfo.manifest)) {
            videoinfo.manifest = "";
        }

        videoinfo.firstFrame = jsonObject.optString(StringDecoder.decode(new byte[0], 165));
        if (JSONObject.NULL.toString().equals(videoinfo.firstFrame)) {
            videoinfo.firstFrame = "";
        }

        // Missing numeric keys read as 0 for duration, size, width and height, and toJson later
        // treats that 0 as unset.
        videoinfo.duration = jsonObject.optLong(StringDecoder.decode(new byte[0], 51));
        videoinfo.size = jsonObject.optInt(StringDecoder.decode(new byte[0], 184));
        videoinfo.width = jsonObject.optInt(StringDecryptKt.decryptString(new byte[0], 80));
        videoinfo.height = jsonObject.optInt(StringDecryptKt.decryptString(new byte[0], 165));
        // optDouble gives NaN rather than 0 when a ratio key is missing.
        videoinfo.leftRatio = jsonObject.optDouble(StringDecryptKt.decryptString(new byte[0], 118));
        videoinfo.topRatio = jsonObject.optDouble(StringDecryptKt.decryptString(new byte[0], 207));
        videoinfo.widthRatio = jsonObject.optDouble(StringDecoder.decode(new byte[0], 102));
        videoinfo.heightRatio = jsonObject.optDouble(StringDecoder.decode(new byte[0], 151));
    }

    private static JSONObject buildJson(PhotoInfo.VideoInfo videoinfo, JSONObject result) {
        // When the caller passes an object, the fields are added to it and that same object is
        // returned.
        if (result == null)
            result = new JSONObject();
        if ((videoinfo.videoUrl != null) && (!videoinfo.videoUrl.equals("")))
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 131), videoinfo.videoUrl);
        if ((videoinfo.manifest != null) && (!videoinfo.manifest.equals("")))
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 4), videoinfo.manifest);
        if ((videoinfo.firstFrame != null) && (!videoinfo.firstFrame.equals("")))
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 119), videoinfo.firstFrame);
        if (videoinfo.duration != 0L)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 102), videoinfo.duration);
        if (videoinfo.size != 0)
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 24), videoinfo.size);
        if (videoinfo.width != 0)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 54), videoinfo.width);
        if (videoinfo.height != 0)
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 170), videoinfo.height);
        // NaN compares unequal to 0.0, so a ratio read from a missing key still passes this test.
        if (videoinfo.leftRatio != 0.0D)
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 83), videoinfo.leftRatio);
        if (videoinfo.topRatio != 0.0D)
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 206), videoinfo.topRatio);
        // Unlike the other fields, the width and height ratios are written unconditionally, so a
        // 0.0 ratio still appears in the output.
        JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 130), videoinfo.widthRatio);
        JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 234), videoinfo.heightRatio);
        return result;
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((PhotoInfo.VideoInfo) jsonModel, jsonObject);
    }
}
