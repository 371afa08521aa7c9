/*
 * Converts the AppDownloadHandler.WebViewArgs model, which holds two strings, to and from org.json
 * objects for the JsonParser interface. parseJson fills openUrl and packageName. toJson writes
 * them into a caller-supplied or new JSONObject, skipping any that are null or empty.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewArgsConverter implements JsonParser {
    private static void parseFields(com.kwad.components.core.webview.jshandler.AppDownloadHandler.WebViewArgs args, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        args.openUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 111));
        // optString returns the text "null" for a JSON null, so that text is cleared to "". A
        // missing key already gives "".
        if (JSONObject.NULL.toString().equals(args.openUrl)) {
            args.openUrl = "";
        }
        args.packageName = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(args.packageName)) {
            args.packageName = "";
        }
    }

    private static JSONObject buildJson(com.kwad.components.core.webview.jshandler.AppDownloadHandler.WebViewArgs args, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = args.openUrl;
        // A null or empty openUrl is not written, so args with both fields empty add no keys to
        // the object.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 25), args.openUrl);
        }
        String str2 = args.packageName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), args.packageName);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a WebViewArgs.
        parseFields((com.kwad.components.core.webview.jshandler.AppDownloadHandler.WebViewArgs) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((com.kwad.components.core.webview.jshandler.AppDownloadHandler.WebViewArgs) jsonModel, jSONObject);
    }
}
