/*
 * Converts an EndTopToolBarInfo's two string fields to and from a JSONObject. Reading stores ""
 * for a missing key or a JSON null, and writing skips null or empty strings. The interface methods
 * cast the model and call these helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdStyleInfo.PlayEndInfo.EndTopToolBarInfo} fields; empty values are not written.
 */
public final class EndTopToolBarInfoParser
        implements JsonParser {
    /**
     * A null object changes nothing. Otherwise both fields are replaced, even when the new value
     * is "".
     */
    private static void parseFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        endTopToolBarInfo.callButtonDescription = jSONObject.optString(StringDecryptKt.cnDecryptString(new byte[]{}, 102));
        // optString returns "null" for a JSON null, so that text is mapped to "".
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
            endTopToolBarInfo.callButtonDescription = "";
        }
        endTopToolBarInfo.rewardIconUrl = jSONObject.optString(StringDecryptKt.cnDecryptString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
            endTopToolBarInfo.rewardIconUrl = "";
        }
    }

    private static JSONObject buildJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jSONObject) {
        // A supplied object is filled in place and returned, and null gets a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" are both left out, so reading the result back yields "" for either.
        if (endTopToolBarInfo.callButtonDescription != null && !endTopToolBarInfo.callButtonDescription.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 202), endTopToolBarInfo.callButtonDescription);
        }
        if (endTopToolBarInfo.rewardIconUrl != null && !endTopToolBarInfo.rewardIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 239), endTopToolBarInfo.rewardIconUrl);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, jsonObject);
    }
}
