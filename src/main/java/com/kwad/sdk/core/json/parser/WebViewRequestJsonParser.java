/*
 * Copies the three string fields of a GetDataHandler.RequestParams (url, method and params) to and
 * from a JSONObject. Reading uses optString, so a missing key gives "", and each field is then
 * checked for the text "null" and cleared. Writing skips null and empty strings, so an empty field
 * and an absent key are treated alike. The public overrides cast the JsonModel and forward.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.GetDataHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewRequestJsonParser implements JsonParser {

    private static void readFromJson(GetDataHandler.RequestParams requestParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        requestParams.url = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 194));
        // optString returns a JSON null as the text "null"; this check maps it to "", and a real
        // string "null" is cleared too.
        if (JSONObject.NULL.toString().equals(requestParams.url)) {
            requestParams.url = "";
        }
        requestParams.method = jSONObject.optString(StringDecoder.decode(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(requestParams.method)) {
            requestParams.method = "";
        }
        // params is kept as a single string, so its content is not parsed here.
        requestParams.params = jSONObject.optString(StringDecoder.decode(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(requestParams.params)) {
            requestParams.params = "";
        }
    }

    private static JSONObject writeToJson(GetDataHandler.RequestParams requestParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = requestParams.url;
        // For example, a url of "" or null writes nothing, while any other value is written as it
        // is.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 30), requestParams.url);
        }
        String str2 = requestParams.method;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 207), requestParams.method);
        }
        String str3 = requestParams.params;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 190), requestParams.params);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Models of any other type throw ClassCastException.
        readFromJson((GetDataHandler.RequestParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((GetDataHandler.RequestParams) jsonModel, jSONObject);
    }
}
