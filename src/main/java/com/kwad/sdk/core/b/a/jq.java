/*
 * Maps the boolean aez and the int type of a c.r object to and from JSON. The public d_2 methods
 * cast their argument to c.r and call the private helpers.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class jq implements d_2 {

    /**
     * A null JSON object leaves both fields as they are; missing keys give false and 0.
     */
    private static void a(com.kwad.components.core.webview.tachikoma.c.r type, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        type.aez = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 181));
        type.type = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 107));
    }

    /**
     * Adds aez only when it is true and type only when it is nonzero, into a new object if none is
     * given, and returns that object.
     */
    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.r type, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean enabled = type.aez;
        if (enabled) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 212), enabled);
        }
        int typeValue = type.type;
        if (typeValue != 0) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 35), typeValue);
        }
        return jsonObject;
    }

    @Override  // com.kwad.sdk.core.d_2
    public final void a(b_2 type, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.tachikoma.c.r) type, jsonObject);
    }

    @Override  // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 type, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.tachikoma.c.r) type, jsonObject);
    }
}
