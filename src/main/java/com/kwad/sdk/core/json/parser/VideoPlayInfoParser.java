/*
 * Maps the two string fields of VideoPlayInfo, info and extraInfo, between the model and a
 * JSONObject. parseFromJson and toJson cast the generic JsonModel and delegate to private static
 * helpers. Key names are produced at each access by two decoder helpers, StringDecoder and
 * StringDecryptKt. Reading turns absent or "null" values into "", and writing omits null or empty
 * strings. As a result, a field that reads back as "" writes no key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.video.model.VideoPlayInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayInfoParser implements JsonParser {
    /**
     * 解析
     */
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        VideoPlayInfo videoPlayInfo = (VideoPlayInfo) model;
        readVideoPlayInfo(videoPlayInfo, json);
    }

    /**
     * 序列化
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        VideoPlayInfo videoPlayInfo = (VideoPlayInfo) model;
        return writeVideoPlayInfo(videoPlayInfo, json);
    }

    private static void readVideoPlayInfo(VideoPlayInfo videoPlayInfo, JSONObject jSONObject) {
        // A null source returns early, so info and extraInfo keep their previous values instead of
        // being reset.
        if (jSONObject == null) {
            return;
        }
        videoPlayInfo.info = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 151));
        // optString yields the text "null" for a JSON null value, and this check stores "" in its
        // place.
        if (JSONObject.NULL.toString().equals(videoPlayInfo.info)) {
            videoPlayInfo.info = "";
        }
        videoPlayInfo.extraInfo = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(videoPlayInfo.extraInfo)) {
            videoPlayInfo.extraInfo = "";
        }
    }

    private static JSONObject writeVideoPlayInfo(VideoPlayInfo videoPlayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object, which is returned; a non-null target is filled in
            // place and returned.
            jSONObject = new JSONObject();
        }
        String str = videoPlayInfo.info;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 78), videoPlayInfo.info);
        }
        String str2 = videoPlayInfo.extraInfo;
        // extraInfo is checked independently of info, so either key, both or neither may appear in
        // the output.
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 127), videoPlayInfo.extraInfo);
        }
        return jSONObject;
    }
}
