/*
 * Converts the result fields of a TachikomaInfo (an int code, an int sub-code and a message
 * string) to and from a JSONObject. parseJson and toJson cast the model to TachikomaInfo and
 * delegate to static helpers. A null JSON leaves the model untouched on parse, while on write a
 * null JSON causes a new JSONObject to be created and returned.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((TachikomaInfo) model, json);
    }

    private static void parseFields(TachikomaInfo tachikomaInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric code and sub-code values become 0.
        tachikomaInfo.code = json.optInt(StringDecryptKt.decryptString(new byte[0], 138));
        tachikomaInfo.subCode = json.optInt(StringDecryptKt.decryptString(new byte[0], 155));
        // A JSON null message comes back from optString as the text of JSONObject.NULL and is
        // reset to empty below.
        tachikomaInfo.message = json.optString(StringDecoder.decode(new byte[0], 70));
        if (JSONObject.NULL.toString().equals(tachikomaInfo.message)) {
            tachikomaInfo.message = "";
        }
    }

    private static JSONObject toJsonObject(TachikomaInfo tachikomaInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Codes of 0 are left out of the output, and so are null or empty messages, so such values
        // read back as 0 or empty.
        if (tachikomaInfo.code != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 86), tachikomaInfo.code);
        }
        if (tachikomaInfo.subCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 107), tachikomaInfo.subCode);
        }
        String message = tachikomaInfo.message;
        if (!(message == null || message.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 205), tachikomaInfo.message);
        }
        return json;
    }
}
