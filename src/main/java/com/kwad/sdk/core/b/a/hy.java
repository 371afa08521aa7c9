/*
 * Maps the web view parameter model b, with its url, title and params strings, to and from a
 * JSONObject for the d_2 interface. Reading uses optString and turns a JSON null into an empty
 * string. Writing skips any string that is null or empty, so only set values produce keys.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.a.b;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Copies the fields of {@link b} from and to a {@link JSONObject}.
 */
public final class hy implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((b) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((b) jsonModel, jSONObject);
    }

    /**
     * A null source keeps the current url, title and params; a missing key sets the field to an
     * empty string rather than null.
     */
    private static void a(b webViewParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewParams.url = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 248));
        // optString yields the text "null" for a JSON null
        if (JSONObject.NULL.toString().equals(webViewParams.url)) {
            webViewParams.url = "";
        }
        webViewParams.title = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }
        webViewParams.params = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(webViewParams.params)) {
            webViewParams.params = "";
        }
    }

    /**
     * Writes into the given object or a new one and returns it; keys already present stay when
     * their field is empty.
     */
    private static JSONObject b(b webViewParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewParams.url;
        if (str != null && !str.equals("")) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 95), webViewParams.url);
        }
        String str2 = webViewParams.title;
        if (str2 != null && !str2.equals("")) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 104), webViewParams.title);
        }
        String str3 = webViewParams.params;
        if (str3 != null && !str3.equals("")) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 233), webViewParams.params);
        }
        return jSONObject;
    }
}
