package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

/**
 * Carries the single loadType int of com.kwad.components.core.webview.jshandler.h.a between the
 * model and a JSONObject, casting b_2 in the d_2 methods.
 */
public final class fb implements d_2 {
    private static void a(com.kwad.components.core.webview.jshandler.h.a loadTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key gives 0 through optInt, and a null source returns before the field is
        // touched.
        loadTypeInfo.loadType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 112));
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.h.a loadTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A loadType of 0 is left out, so a default model returns the target object, or a new one
        // when it is null, with no key added.
        int loadType = loadTypeInfo.loadType;
        if (loadType != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 103), loadType);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 obj, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.h.a) obj, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 obj, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.h.a) obj, jsonObject);
    }
}
