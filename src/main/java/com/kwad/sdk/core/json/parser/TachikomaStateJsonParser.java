/*
 * Maps the single enabled flag of TachikomaState to and from JSON. The public methods cast the
 * generic model to TachikomaState and forward to static helpers. Parsing reads the flag with
 * optBoolean, so a missing or unreadable value gives false. Writing adds the key only when the
 * flag is true, which parses back the same way.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((TachikomaState) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((TachikomaState) jsonModel, jsonObject);
    }

    private static void parseFields(TachikomaState tachikomaState, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null source leaves enabled as it was.
            return;
        }
        tachikomaState.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 243));
    }

    private static JSONObject toJsonFields(TachikomaState tachikomaState, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A false flag is not written, since optBoolean reads the missing key back as false.
        if (tachikomaState.enabled) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 53), tachikomaState.enabled);
        }
        return jsonObject;
    }
}
