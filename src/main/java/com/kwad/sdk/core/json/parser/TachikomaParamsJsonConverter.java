/*
 * Converts TachikomaParams, made of two flags, an int show time and a long duration, to and from a
 * JSONObject. The JsonParser methods cast the generic model and call private static helpers.
 * Reading defaults missing flags to false and missing numbers to 0. Writing only emits values that
 * differ from those defaults, so a default instance adds nothing to the target.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TachikomaParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaParamsJsonConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((TachikomaParams) jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((TachikomaParams) jsonModel, json);
    }

    /**
     * optBoolean gives false for a missing key, which is the same state the writer leaves
     * unwritten.
     */
    private static void readFromJson(TachikomaParams tachikomaParams, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaParams.isEnabled = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 197));
        tachikomaParams.isFullScreen = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 138));
        tachikomaParams.showTime = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 33));
        // durationMillis is read as a long so values beyond int range survive, whereas showTime is
        // read as an int.
        tachikomaParams.durationMillis = json.optLong(StringDecoder.decode(new byte[]{}, 181));
    }

    private static JSONObject writeToJson(TachikomaParams tachikomaParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only non-default values are written out
        if (tachikomaParams.isEnabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 186), tachikomaParams.isEnabled);
        }
        if (tachikomaParams.isFullScreen) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), tachikomaParams.isFullScreen);
        }
        // Example: isEnabled true, showTime 0 and durationMillis 5000 yield an object with just
        // two entries, one for isEnabled and one for durationMillis.
        if (tachikomaParams.showTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 39), tachikomaParams.showTime);
        }
        if (tachikomaParams.durationMillis != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), tachikomaParams.durationMillis);
        }
        return json;
    }
}
