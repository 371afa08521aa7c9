/*
 * Converts a JsHandlerParams model to and from a JSONObject for the JsonParser interface.
 * parseFromJson casts the generic model and fills its single data string; toJson casts it and
 * writes data back. Key names come from StringDecoder.decryptString at each call rather than from
 * constants. Reading maps a missing key or a JSON null to "", and writing skips null or empty
 * strings, so an empty field ends up as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsParamHandler.JsHandlerParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerParamsParser implements JsonParser {
    /**
     * 解析
     */
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if any other JsonModel subtype is passed in.
        JsHandlerParams jsHandlerParams = (JsHandlerParams) model;
        readJsHandlerParams(jsHandlerParams, json);
    }

    /**
     * 序列化
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        JsHandlerParams jsHandlerParams = (JsHandlerParams) model;
        return writeJsHandlerParams(jsHandlerParams, json);
    }

    private static void readJsHandlerParams(JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        // A null source returns early and leaves data at whatever value it already held.
        if (jSONObject == null) {
            return;
        }
        jsHandlerParams.data = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 207));
        // optString gives "" for a missing key and the text "null" for a JSON null, so this
        // comparison folds the second case into "" as well.
        if (JSONObject.NULL.toString().equals(jsHandlerParams.data)) {
            jsHandlerParams.data = "";
        }
    }

    private static JSONObject writeJsHandlerParams(JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With a null target a fresh object is created and returned; otherwise the key is
            // added to the caller's object in place.
            jSONObject = new JSONObject();
        }
        String str = jsHandlerParams.data;
        // Both null and "" are left out rather than written as empty values.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 100), jsHandlerParams.data);
        }
        return jSONObject;
    }
}
