/*
 * Maps the interaction info nested inside an AdMatrixInfo.FeedInfo to and from JSON. The nested
 * object is handled by AdInteractionInfo's own parseJson and by JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedMatrixInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.FeedInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((AdMatrixInfo.FeedInfo) model, json);
    }

    private static void parseFields(AdMatrixInfo.FeedInfo feedInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh AdInteractionInfo replaces any previous one on every parse of non-null JSON,
        // even when the nested key is absent and optJSONObject returns null.
        feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        feedInfo.interactionInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[0], 68)));
    }

    private static JSONObject toJsonObject(AdMatrixInfo.FeedInfo feedInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // No zero or null guard precedes this write, so putJsonModel is called on every toJson
        // call.
        JsonUtils.putJsonModel(json, StringDecryptKt.decryptString(new byte[0], 250), feedInfo.interactionInfo);
        return json;
    }
}
