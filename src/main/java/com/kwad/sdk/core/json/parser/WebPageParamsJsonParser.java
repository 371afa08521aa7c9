/*
 * Converts WebPageParams between a JSONObject and its url, title and hideTitle fields. fromJson
 * turns JSON null strings into empty strings, and toJson emits only non-empty strings and a true
 * flag, so default values are left out of the output. Both are reached through the JsonParser
 * overrides, which cast the JsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.WebPageParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebPageParamsJsonParser implements JsonParser {
    private static void fromJson(WebPageParams webPageParams, JSONObject json) {
        if (json == null) {
            return;
        }
        webPageParams.url = json.optString(StringDecryptKt.decryptString(new byte[]{}, 150));
        // optString may hand back the literal "null" for JSON null values
        if (JSONObject.NULL.toString().equals(webPageParams.url)) {
            webPageParams.url = "";
        }
        // title gets the same null-text guard as url.
        webPageParams.title = json.optString(StringDecoder.decode(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(webPageParams.title)) {
            webPageParams.title = "";
        }
        // An absent or non-boolean key reads as false.
        webPageParams.hideTitle = json.optBoolean(StringDecoder.decode(new byte[]{}, 201));
    }

    private static JSONObject toJson(WebPageParams webPageParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = webPageParams.url;
        // A null or empty url is left out; for example, url "" with a title set produces an object
        // holding only the title key.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 98), webPageParams.url);
        }
        String title = webPageParams.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 93), webPageParams.title);
        }
        boolean hideTitle = webPageParams.hideTitle;
        // Only true is written; a false hideTitle leaves the key out entirely.
        if (hideTitle) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), hideTitle);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((WebPageParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebPageParams) model, json);
    }
}
