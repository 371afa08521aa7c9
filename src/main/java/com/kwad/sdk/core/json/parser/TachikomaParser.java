/*
 * Reads and writes the single int code of TachikomaData through the JsonParser interface, casting
 * the model in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.components.core.webview.tachikoma.config.TachikomaData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTachikoma((TachikomaData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTachikomaJson((TachikomaData) model, json);
    }

    private static void parseTachikoma(TachikomaData tachikoma, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value sets code to 0, replacing any earlier value.
        tachikoma.code = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 241));
    }

    private static JSONObject buildTachikomaJson(TachikomaData tachikoma, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // 0 is the read default, so it is omitted; parsing the output then restores 0.
        if (tachikoma.code != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 53), tachikoma.code);
        }
        return json;
    }
}
