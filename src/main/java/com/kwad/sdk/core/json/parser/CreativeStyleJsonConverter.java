/*
 * Maps VideoPlayStatus.CreativeJsParams to and from a JSONObject, reading and writing a long
 * creative id and an int style value. Unlike converters that skip defaults, both values are
 * written even when they are zero.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.VideoPlayStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CreativeStyleJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((VideoPlayStatus.CreativeJsParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((VideoPlayStatus.CreativeJsParams) jsonModel, jsonObject);
    }

    private static void parseFields(VideoPlayStatus.CreativeJsParams creativeJsParams, JSONObject jsonObject) {
        // A null object leaves both fields with their previous values.
        if (jsonObject == null) {
            return;
        }
        // optLong returns 0 when the key is missing or not numeric, so absent input resets the id
        // to 0.
        creativeJsParams.creativeId = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 143));
        creativeJsParams.adStyle = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 14));
    }

    private static JSONObject toJsonFields(VideoPlayStatus.CreativeJsParams creativeJsParams, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        // With null a new object is returned, otherwise the caller's object is filled in place and
        // returned.
        if (result == null) {
            result = new JSONObject();
        }
        // Written unconditionally, so an id of 0 still produces an entry.
        JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 230), creativeJsParams.creativeId);
        JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 255), creativeJsParams.adStyle);
        return result;
    }
}
