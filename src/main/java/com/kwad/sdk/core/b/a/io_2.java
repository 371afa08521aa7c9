/*
 * Copies the single int field adO of a tachikoma b.h.b model between the object and a JSONObject.
 * a() reads the field and b() writes it. The public d_2 methods only cast the b_2 model and
 * delegate, so a model of any other type throws ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

// Reads and writes the fields of a tachikoma b.h.b model from and to JSON.
public final class io_2 implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.b.h.b) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.b.h.b) model, json);
    }

    /**
     * A null json leaves the model untouched. If the key is missing or its value is not numeric,
     * optInt stores 0.
     */
    private static void a(com.kwad.components.core.webview.tachikoma.b.h.b orientationParams, JSONObject json) {
        if (json == null) {
            return;
        }
        orientationParams.adO = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 242));
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.b.h.b orientationParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero adO is left out, since optInt already gives 0 for an absent key.
        if (orientationParams.adO != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 76), orientationParams.adO);
        }
        return json;
    }
}
