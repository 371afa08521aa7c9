/*
 * Converts the templateId string of a c.s object to and from JSON. The d_2 methods cast their b_2
 * argument to c.s, which throws ClassCastException for any other type, and call the private
 * helpers.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class js implements d_2 {

    private static void a(com.kwad.components.core.webview.tachikoma.c.s templateParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key gives "", and a JSON null gives "null", which is then reset to "". A null
        // jsonObject skips all of this.
        templateParams.templateId = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(templateParams.templateId)) {
            templateParams.templateId = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.s templateParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = templateParams.templateId;
        // Null or empty ids are left out, which matches the reader's empty default.
        if (templateId != null && !templateId.equals("")) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 45), templateParams.templateId);
        }
        return jsonObject;
    }

    @Override  // com.kwad.sdk.core.d_2
    public final void a(b_2 type, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.tachikoma.c.s) type, jsonObject);
    }

    @Override  // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 type, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.tachikoma.c.s) type, jsonObject);
    }
}
