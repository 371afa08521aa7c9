/*
 * Converts the message string of a c.t object to and from JSON. The d_2 methods cast their b_2
 * argument to c.t and pass it to the private helpers.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class jt implements d_2 {

    private static void a(com.kwad.components.core.webview.tachikoma.c.t tkPageParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields "null" for a JSON null, so that text is replaced with an empty string;
        // an absent key already gives "".
        tkPageParams.message = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(tkPageParams.message)) {
            tkPageParams.message = "";
        }
    }

    /**
     * Uses the given object or a new one, adds message only when it is non-null and not empty, and
     * returns the object.
     */
    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.t tkPageParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String message = tkPageParams.message;
        if (message != null && !message.equals("")) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 187), tkPageParams.message);
        }
        return jsonObject;
    }

    @Override  // com.kwad.sdk.core.d_2
    public final void a(b_2 type, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.tachikoma.c.t) type, jsonObject);
    }

    @Override  // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 type, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.tachikoma.c.t) type, jsonObject);
    }
}
