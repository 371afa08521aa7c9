/*
 * Maps the single message string of MessageHandler.JsMessageParams to and from a JSON object. The
 * public methods cast the generic model to that type and forward to static helpers. Parsing turns
 * an absent or JSON-null value into an empty string. Writing omits the key whenever the message is
 * null or empty, so such a message parses back as "".
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.MessageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class JsMessageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((MessageHandler.JsMessageParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((MessageHandler.JsMessageParams) jsonModel, jsonObject);
    }

    private static void parseFields(MessageHandler.JsMessageParams jsMessageParams, JSONObject jsonObject) {
        // With a null source the current message is kept, not cleared.
        if (jsonObject == null) {
            return;
        }
        // optString gives "" for a missing key and the text "null" for a JSON null value.
        jsMessageParams.message = jsonObject.optString(StringDecryptKt.decryptString(new byte[0], 8));
        // Mapping "null" to "" stops a JSON null from surviving as literal text; a real string
        // "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(jsMessageParams.message)) {
            jsMessageParams.message = "";
        }
    }

    private static JSONObject toJsonFields(MessageHandler.JsMessageParams jsMessageParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String message = jsMessageParams.message;
        // Skipping empty values keeps the output sparse, and a missing key still parses back to ""
        // through optString.
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 60), jsMessageParams.message);
        }
        return jsonObject;
    }
}
