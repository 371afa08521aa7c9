/*
 * Maps ABParams to and from JSON for the shared JsonParser interface. parseJson reads four int
 * fields and one string field, and toJson writes them into the given or a new object. The model
 * argument is cast to ABParams, so any other JsonModel throws ClassCastException. Reading uses
 * optInt and optString, so a missing key yields 0 or an empty string. Writing skips fields that
 * hold those defaults.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decode;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ABParamsJsonParser implements JsonParser {
    @Override
    public void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((ABParams) model, jSONObject);
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((ABParams) model, jSONObject);
    }

    private static void parseFields(ABParams params, JSONObject json) {
        // A null object leaves every field as it was instead of resetting it to a default.
        if (json == null) {
            return;
        }
        params.videoBlackAreaClick = json.optInt(decryptString(new byte[] {}, 245));
        params.videoBlackAreaNewStyle = json.optInt(decryptString(new byte[] {}, 1));
        params.drawActionBarTimes = json.optString(decode(new byte[] {}, 190));
        // optString turns a JSON null into the text "null", so that text is replaced by an empty
        // string. A real string value "null" is emptied the same way.
        if (JSONObject.NULL.toString().equals(params.drawActionBarTimes)) {
            params.drawActionBarTimes = "";
        }
        params.showVideoAtH5 = json.optInt(decode(new byte[] {}, 38));
        params.playableStyle = json.optInt(decode(new byte[] {}, 11));
    }

    private static JSONObject toJsonFields(ABParams params, JSONObject json) {
        // With no target object, a new one is created and returned, so callers may pass null and
        // use the return value.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset, so a value of 0 is never written.
        if (params.videoBlackAreaClick != 0) {
            JsonUtils.putValue(json, decryptString(new byte[] {}, 125), params.videoBlackAreaClick);
        }
        if (params.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(json, decryptString(new byte[] {}, 19), params.videoBlackAreaNewStyle);
        }
        String drawActionBarTimes = params.drawActionBarTimes;
        // Null and empty both mean absent, so an empty value is left out of the output.
        if (drawActionBarTimes != null && !drawActionBarTimes.equals("")) {
            JsonUtils.putValue(json, decode(new byte[] {}, 14), params.drawActionBarTimes);
        }
        if (params.showVideoAtH5 != 0) {
            JsonUtils.putValue(json, decryptString(new byte[] {}, 39), params.showVideoAtH5);
        }
        if (params.playableStyle != 0) {
            JsonUtils.putValue(json, decryptString(new byte[] {}, 136), params.playableStyle);
        }
        return json;
    }
}
