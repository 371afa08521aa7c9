package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

/**
 * Copies the single data string of com.kwad.components.core.webview.jshandler.i.a into and out of
 * a JSONObject. The d_2 methods cast b_2 to that type and forward to the private pair.
 */
public final class fc implements d_2 {
    private static void a(com.kwad.components.core.webview.jshandler.i.a jsTextInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsTextInfo.data = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 54));
        // optString renders a JSON null as "null", and this check stores "" instead. A missing key
        // gives "" directly.
        if (JSONObject.NULL.toString().equals(jsTextInfo.data)) {
            jsTextInfo.data = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.i.a jsTextInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty data are both skipped, so the returned object gains a key only for a
        // non-empty string such as "abc".
        String str = jsTextInfo.data;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 82), jsTextInfo.data);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 obj, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.i.a) obj, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 obj, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.i.a) obj, jsonObject);
    }
}
