package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

/**
 * Maps the Zx string of com.kwad.components.core.webview.jshandler.j.a to and from a JSONObject.
 * The d_2 methods cast the b_2 argument to that type and forward to the private pair.
 */
public final class fd implements d_2 {
    private static void a(com.kwad.components.core.webview.jshandler.j.a jsFieldInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsFieldInfo.Zx = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 254));
        // The text "null" that optString yields for a JSON null becomes "". A null source returns
        // early and keeps the old Zx.
        if (JSONObject.NULL.toString().equals(jsFieldInfo.Zx)) {
            jsFieldInfo.Zx = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.j.a jsFieldInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zx is written only when it is neither null nor "". The target is created when it is null
        // and returned in all cases.
        String str = jsFieldInfo.Zx;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 35), jsFieldInfo.Zx);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.j.a) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.j.a) jsonModel, jsonObject);
    }
}
