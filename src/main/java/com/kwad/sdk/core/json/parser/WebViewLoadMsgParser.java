/*
 * Converts WebViewLoadMsg between the model and a JSONObject. The fields are a url, an int state
 * and three more strings: interval, failReason and costTime. The JsonParser methods cast the model
 * and delegate to private static read and write helpers, which visit the fields in the same order.
 * Reading maps absent or "null" strings to "" and an absent state to 0. Writing leaves out empty
 * strings and a state of 0.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewLoadMsgParser implements JsonParser {
    /**
     * 解析
     */
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        WebViewLoadMsg webViewLoadMsg = (WebViewLoadMsg) model;
        readWebViewLoadMsg(webViewLoadMsg, json);
    }

    /**
     * 序列化
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        WebViewLoadMsg webViewLoadMsg = (WebViewLoadMsg) model;
        return writeWebViewLoadMsg(webViewLoadMsg, json);
    }

    private static void readWebViewLoadMsg(WebViewLoadMsg webViewLoadMsg, JSONObject jSONObject) {
        // A null source returns early and leaves every field unchanged.
        if (jSONObject == null) {
            return;
        }
        webViewLoadMsg.url = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
            // A JSON null arrives from optString as the text "null", and it is stored as "" here
            // and for each string below.
            webViewLoadMsg.url = "";
        }
        // optInt coerces numeric strings and returns 0 for a missing or non-numeric value.
        webViewLoadMsg.state = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 126));
        // interval and costTime are kept as strings, so a number in the JSON is stored as its
        // text; for example, 150 becomes "150".
        webViewLoadMsg.interval = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
            webViewLoadMsg.failReason = "";
        }
        webViewLoadMsg.costTime = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
            webViewLoadMsg.costTime = "";
        }
    }

    private static JSONObject writeWebViewLoadMsg(WebViewLoadMsg webViewLoadMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object, which is returned; otherwise the caller's object is
            // filled and returned.
            jSONObject = new JSONObject();
        }
        String str = webViewLoadMsg.url;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 133), webViewLoadMsg.url);
        }
        // A state of 0 is omitted and reads back as 0 through optInt.
        if (webViewLoadMsg.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 26), webViewLoadMsg.state);
        }
        String str2 = webViewLoadMsg.interval;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 191), webViewLoadMsg.interval);
        }
        String str3 = webViewLoadMsg.failReason;
        // failReason is written only when it is non-empty, so a successful load that left it ""
        // produces no key.
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 184), webViewLoadMsg.failReason);
        }
        String str4 = webViewLoadMsg.costTime;
        // costTime follows the same rule: null or "" means no key in the output.
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 236), webViewLoadMsg.costTime);
        }
        return jSONObject;
    }
}
