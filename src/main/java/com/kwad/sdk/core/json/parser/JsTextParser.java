/*
 * Maps the text field of ClipboardHandler.ClipboardParams to and from a JSON object, casting the
 * model in both directions and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.components.core.webview.jshandler.common.ClipboardHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsTextParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJsText((ClipboardHandler.ClipboardParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJsTextJson((ClipboardHandler.ClipboardParams) model, json);
    }

    private static void parseJsText(ClipboardHandler.ClipboardParams jsText, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key yields "". A JSON null, which optString returns as "null", is also reset
        // to "".
        jsText.text = json.optString(StringDecoder.oOoOOOO0(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(jsText.text)) {
            jsText.text = "";
        }
    }

    /**
     * Reuses the caller's object when one is given, otherwise allocates one.
     */
    private static JSONObject buildJsTextJson(ClipboardHandler.ClipboardParams jsText, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty or null text adds nothing, so the returned object may stay empty.
        if (!(jsText.text == null || jsText.text.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 167), jsText.text);
        }
        return json;
    }
}
