/*
 * Copies a feed ad's template configuration string and height ratio between an
 * AdStyleInfo.FeedAdInfo and a JSONObject. parseJson and toJson only cast the model and hand it to
 * the static helpers, so any other JsonModel type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class FeedAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdStyleInfo.FeedAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((AdStyleInfo.FeedAdInfo) model, json);
    }

    private static void parseFields(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields an empty string for a missing key, and for a JSON null value it yields
        // the text of JSONObject.NULL, which the next check turns back into empty.
        feedAdInfo.templateConfig = json.optString(StringDecryptKt.decryptString(new byte[0], 255));
        if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
            feedAdInfo.templateConfig = "";
        }
        // optDouble gives NaN when the key is missing or the value is not numeric.
        feedAdInfo.heightRatio = json.optDouble(StringDecoder.decode(new byte[0], 24));
    }

    private static JSONObject toJsonObject(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateConfig = feedAdInfo.templateConfig;
        // Null and empty configs are both left out, so they produce the same output.
        if (!(templateConfig == null || templateConfig.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 148), feedAdInfo.templateConfig);
        }
        // A ratio of exactly 0.0 is omitted, but NaN compares unequal to 0.0, so a NaN ratio
        // passes this test.
        if (feedAdInfo.heightRatio != 0.0d) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 18), feedAdInfo.heightRatio);
        }
        return json;
    }
}
