/*
 * Maps the four fields of AdInfo.AdShowVideoH5Info to and from a JSONObject for the JsonParser
 * interface, whose two entry points cast the model and hand off to private static helpers. Reading
 * copies each value with optInt or optBoolean, so a missing key leaves 0 or false; writing adds an
 * entry only when a field differs from that default.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdShowVideoH5JsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException when the model is any other JsonModel type.
        readFields((AdInfo.AdShowVideoH5Info) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.AdShowVideoH5Info) model, json);
    }

    private static void readFields(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
        // A null object leaves every field of the model as it was instead of resetting it.
        if (json == null) {
            return;
        }
        adShowVideoH5Info.showPageType = json.optInt(StringDecoder.decode(new byte[]{}, 141));
        adShowVideoH5Info.videoAutoLoopAtH5 = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 90));
        adShowVideoH5Info.videoMutedAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 4));
        adShowVideoH5Info.videoClickAtH5 = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 214));
    }

    private static JSONObject writeFields(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
        // With a caller-supplied object the entries are added to it and that same instance is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        int showPageType = adShowVideoH5Info.showPageType;
        // A value of 0 is left out, so showPageType 0 writes nothing while 2 writes one entry.
        if (showPageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 239), showPageType);
        }
        boolean videoAutoLoopAtH5 = adShowVideoH5Info.videoAutoLoopAtH5;
        if (videoAutoLoopAtH5) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 217), videoAutoLoopAtH5);
        }
        boolean videoMutedAtH5 = adShowVideoH5Info.videoMutedAtH5;
        if (videoMutedAtH5) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 204), videoMutedAtH5);
        }
        boolean videoClickAtH5 = adShowVideoH5Info.videoClickAtH5;
        if (videoClickAtH5) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 101), videoClickAtH5);
        }
        return json;
    }
}
