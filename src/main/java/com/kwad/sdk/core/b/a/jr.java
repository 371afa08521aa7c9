/*
 * Converts the single boolean yv of a t.a object to and from JSON through the d_2 methods, which
 * cast the argument and call the private helpers.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

public final class jr implements d_2 {

    /**
     * A null object leaves yv unchanged, and a missing key sets it to false.
     */
    private static void a(com.kwad.components.ad.reward.k.t.a openParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        openParams.yv = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 230));
    }

    private static JSONObject b(com.kwad.components.ad.reward.k.t.a openParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // yv is written only when it is true, since a missing key already reads back as false.
        if (openParams.yv) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 224), openParams.yv);
        }
        return jSONObject;
    }

    @Override  // com.kwad.sdk.core.d_2
    public final void a(b_2 type, JSONObject jsonObject) {
        a((com.kwad.components.ad.reward.k.t.a) type, jsonObject);
    }

    @Override  // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 type, JSONObject jsonObject) {
        return b((com.kwad.components.ad.reward.k.t.a) type, jsonObject);
    }
}
