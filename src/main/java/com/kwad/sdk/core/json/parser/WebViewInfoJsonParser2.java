/*
 * Converts WebViewParams2 between JSON and its url, title, webType and referer fields. fromJson
 * overwrites all four and turns the text null into empty strings. toJson writes only non-empty
 * strings and a non-zero webType into the given object, or a new one. The public JsonParser
 * methods cast the JsonModel to WebViewParams2 and forward, so another model type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.model.WebViewParams2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewInfoJsonParser2 implements JsonParser {
    private static void fromJson(WebViewParams2 webViewParams, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewParams.url = json.optString(StringDecoder.decode(new byte[]{}, 221));
        // optString may hand back the literal "null" for JSON null values
        if (JSONObject.NULL.toString().equals(webViewParams.url)) {
            webViewParams.url = "";
        }
        // title, and referer below, get the same null-text guard as url.
        webViewParams.title = json.optString(StringDecoder.decode(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }
        // webType needs no guard; optInt returns 0 for a missing or non-numeric key.
        webViewParams.webType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 0));
        webViewParams.referer = json.optString(StringDecryptKt.decryptString(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(webViewParams.referer)) {
            webViewParams.referer = "";
        }
    }

    private static JSONObject toJson(WebViewParams2 webViewParams, JSONObject json) {
        // When the caller supplies an object, these keys are added to it and the same instance is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        String url = webViewParams.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 200), webViewParams.url);
        }
        String title = webViewParams.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 104), webViewParams.title);
        }
        int webType = webViewParams.webType;
        // A webType of 0 is left out; for example, webType 0 with only url set yields an object
        // holding just the url key.
        if (webType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), webType);
        }
        String referer = webViewParams.referer;
        // A referer emptied by fromJson's null guard is dropped here, just as url and title are.
        if (referer != null && !referer.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 10), webViewParams.referer);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((WebViewParams2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebViewParams2) model, json);
    }
}
