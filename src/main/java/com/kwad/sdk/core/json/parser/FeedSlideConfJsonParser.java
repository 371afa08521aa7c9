/*
 * Reads and writes the two integer range bounds of a FeedSlideConf through a JSONObject. The
 * public JsonParser methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class FeedSlideConfJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((FeedSlideConf) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((FeedSlideConf) model, json);
    }

    private static void parseFields(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both bounds default to 0 when their key is missing, and nothing here checks that
        // minRange is at most maxRange.
        feedSlideConf.maxRange = json.optInt(StringDecoder.decode(new byte[0], 19));
        feedSlideConf.minRange = json.optInt(StringDecoder.decode(new byte[0], 71));
    }

    private static JSONObject toJsonObject(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A bound of 0 is omitted, so a config with maxRange 0 and minRange 5 writes only the
        // minRange entry.
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 21), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 177), feedSlideConf.minRange);
        }
        return json;
    }
}
