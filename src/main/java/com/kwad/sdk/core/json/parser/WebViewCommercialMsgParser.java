/*
 * Converts WebViewCommercialMsg between the model and a JSONObject. It covers five string fields,
 * two nested JSONObject fields (msg and extraParam) and a double, rate. parseFromJson and toJson
 * cast the generic JsonModel and delegate to private static helpers. Strings read as "" when
 * absent or "null" and are written only when non-empty, and rate is written only when it is
 * non-zero. The nested objects are read with optJSONObject and handed to JsonUtils.putValue on
 * every write without any check.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewCommercialMsgParser implements JsonParser {
    /**
     * 解析
     */
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        WebViewCommercialMsg webViewCommercialMsg = (WebViewCommercialMsg) model;
        readWebViewCommercialMsg(webViewCommercialMsg, json);
    }

    /**
     * 序列化
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        WebViewCommercialMsg webViewCommercialMsg = (WebViewCommercialMsg) model;
        return writeWebViewCommercialMsg(webViewCommercialMsg, json);
    }

    private static void readWebViewCommercialMsg(WebViewCommercialMsg webViewCommercialMsg, JSONObject jSONObject) {
        // A null source returns early, keeping all eight fields as they were.
        if (jSONObject == null) {
            return;
        }
        webViewCommercialMsg.category = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 87));
        // A JSON null comes back from optString as the text "null", and it is replaced with ""
        // here and after each string read below.
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
            webViewCommercialMsg.category = "";
        }
        webViewCommercialMsg.tag = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
            webViewCommercialMsg.tag = "";
        }
        webViewCommercialMsg.primaryKey = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
            webViewCommercialMsg.primaryKey = "";
        }
        // optJSONObject returns null when the key is absent or holds a non-object value such as a
        // string or array, so msg and extraParam may be null after reading.
        webViewCommercialMsg.msg = jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 46));
        webViewCommercialMsg.extraParam = jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 201));
        webViewCommercialMsg.eventId = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
            webViewCommercialMsg.eventId = "";
        }
        // optDouble falls back to NaN, not 0, when the key is missing or not numeric.
        webViewCommercialMsg.rate = jSONObject.optDouble(StringDecoder.decryptString(new byte[]{}, 222));
        // suffixRatio is kept as text, so a numeric JSON value such as 0.5 is stored as "0.5".
        webViewCommercialMsg.suffixRatio = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
            webViewCommercialMsg.suffixRatio = "";
        }
    }

    private static JSONObject writeWebViewCommercialMsg(WebViewCommercialMsg webViewCommercialMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object; otherwise keys are added to the caller's object in
            // place.
            jSONObject = new JSONObject();
        }
        String str = webViewCommercialMsg.category;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 74), webViewCommercialMsg.category);
        }
        String str2 = webViewCommercialMsg.tag;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 86), webViewCommercialMsg.tag);
        }
        String str3 = webViewCommercialMsg.primaryKey;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 191), webViewCommercialMsg.primaryKey);
        }
        // msg and extraParam are passed with no null check, so how a null object is handled rests
        // with JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 131), webViewCommercialMsg.msg);
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 179), webViewCommercialMsg.extraParam);
        String str4 = webViewCommercialMsg.eventId;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 69), webViewCommercialMsg.eventId);
        }
        // A NaN rate, as read from a message lacking this key, is not equal to 0.0, so it passes
        // this check and reaches putValue.
        if (webViewCommercialMsg.rate != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 173), webViewCommercialMsg.rate);
        }
        String str5 = webViewCommercialMsg.suffixRatio;
        // suffixRatio follows the same rule as the other strings: null and "" are skipped.
        if (!(str5 == null || str5.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 197), webViewCommercialMsg.suffixRatio);
        }
        return jSONObject;
    }
}
