/*
 * Copies the single data string of com.kwad.components.core.webview.jshandler.f.a into and out of
 * a JSONObject. The d_2 methods cast b_2 to that type and forward to the private pair.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ez implements d_2 {
    private static void a(com.kwad.components.core.webview.jshandler.f.a jsDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsDataInfo.data = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 147));
        // optString renders a JSON null as "null", and this check stores "" instead. A null source
        // returns early and keeps the old data.
        if (JSONObject.NULL.toString().equals(jsDataInfo.data)) {
            jsDataInfo.data = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.f.a jsDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty data string adds no key. The target, or a new JSONObject when it is
        // null, is returned either way.
        String str = jsDataInfo.data;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 139), jsDataInfo.data);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 obj, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.f.a) obj, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 obj, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.f.a) obj, jsonObject);
    }
}
