/*
 * Converts a TachikomaElement's height between JSON and the model. parseJson reads it with optInt,
 * giving 0 when the key is missing or not numeric. toJson writes it only when it is nonzero, so a
 * height of 0 never reaches the output.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;
import com.kwad.components.core.webview.tachikoma.config.TachikomaElement;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaElementJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseElement((TachikomaElement) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildElementJson((TachikomaElement) model, json);
    }

    private static void parseElement(TachikomaElement model, JSONObject jsonObject) {
        // No source object means the existing height stays as it is.
        if (jsonObject == null) {
            return;
        }
        // A fractional number is truncated, so 12.7 is stored as 12.
        model.height = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 109));
    }

    private static JSONObject buildElementJson(TachikomaElement model, JSONObject json) {
        // A caller-provided object is extended in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (model.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), model.height);
        }
        return json;
    }
}
