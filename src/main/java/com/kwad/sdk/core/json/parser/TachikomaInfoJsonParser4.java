/*
 * Reads and writes the single playState integer of a TkPlayStateResult through the JsonParser
 * interface, casting the model and delegating to private static helpers. A missing or non-numeric
 * value parses as 0, and a state of 0 is not written, so the default state produces an empty
 * object.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TkPlayStateResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser4 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseTachikomaInfo((TkPlayStateResult) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toTachikomaInfoJson((TkPlayStateResult) model, jSONObject);
    }

    private static void parseTachikomaInfo(TkPlayStateResult result, JSONObject object) {
        // Null input leaves playState unchanged.
        if (object == null) return;
        result.playState = object.optInt(StringDecryptKt.decryptString(new byte[]{}, 83));
    }

    private static JSONObject toTachikomaInfoJson(TkPlayStateResult result, JSONObject object) {
        // A new object is created only when none is passed in.
        if (object == null) object = new JSONObject();
        int state = result.playState;
        if (state != 0) JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 142), state);
        return object;
    }
}
