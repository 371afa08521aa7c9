/*
 * Copies a WebViewRect's position and size between JSON and the model. x and y are read as doubles
 * and width and height as ints. toJson writes each of the four only when it differs from zero.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.model.WebViewRect;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewRectJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseWebViewRect((WebViewRect) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildWebViewRectJson((WebViewRect) model, json);
    }

    private static void parseWebViewRect(WebViewRect model, JSONObject jsonObject) {
        // A null source leaves all four fields as they were.
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN when the key is missing or not numeric, so an absent coordinate is
        // stored as NaN rather than 0.
        model.x = jsonObject.optDouble(StringDecryptKt.decryptString(new byte[]{}, 7));
        model.y = jsonObject.optDouble(StringDecryptKt.decryptString(new byte[]{}, 221));
        // optInt truncates fractional numbers, so a width of 320.9 becomes 320.
        model.width = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 94));
        model.height = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 224));
    }

    private static JSONObject buildWebViewRectJson(WebViewRect model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a coordinate left as NaN by parsing passes this check
        // and is written.
        if (model.x != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 180), model.x);
        }
        if (model.y != 0.0d) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 107), model.y);
        }
        if (model.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), model.width);
        }
        if (model.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99), model.height);
        }
        return json;
    }
}
