/*
 * Reads and writes the four long fields of a FeedErrorInfo record to and from a JSONObject. The
 * public JsonParser methods cast the model and delegate to static helpers. Parsing leaves the
 * model unchanged when the JSON is null. Writing builds a new object only when none is supplied;
 * otherwise it adds to the given object and returns that same one.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class FeedErrorInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((FeedErrorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((FeedErrorInfo) model, json);
    }

    private static void parseFields(FeedErrorInfo feedErrorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns 0 for a missing or non-numeric value, so every one of these fields falls
        // back to zero.
        feedErrorInfo.materialType = json.optLong(StringDecoder.decode(new byte[0], 156));
        feedErrorInfo.width = json.optLong(StringDecryptKt.decryptString(new byte[0], 100));
        feedErrorInfo.feedType = json.optLong(StringDecoder.decode(new byte[0], 12));
        feedErrorInfo.errorType = json.optLong(StringDecoder.decode(new byte[0], 215));
    }

    private static JSONObject toJsonObject(FeedErrorInfo feedErrorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are not written, so a field parsed from a missing key stays absent when the
        // record is written back, and a stored 0 cannot be told apart from no value.
        if (feedErrorInfo.materialType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 241), feedErrorInfo.materialType);
        }
        if (feedErrorInfo.width != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 196), feedErrorInfo.width);
        }
        if (feedErrorInfo.feedType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 5), feedErrorInfo.feedType);
        }
        if (feedErrorInfo.errorType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 1), feedErrorInfo.errorType);
        }
        return json;
    }
}
