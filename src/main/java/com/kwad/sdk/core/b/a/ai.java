/*
 * Moves the settings held by com.kwad.sdk.core.adlog.a.c between that object and a JSONObject: two
 * flags, two ints and a long. The d_2 methods cast the b_2 model and delegate to the private
 * static reader a and writer b.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ai implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.core.adlog.a.c) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.adlog.a.c) model, jSONObject);
    }

    /**
     * With null JSON the fields keep their values. Otherwise absent keys set auH and auL to false,
     * auI and auK to 0 and auJ to 0L.
     */
    private static void a(com.kwad.sdk.core.adlog.a.c config, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        config.auH = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 197));
        config.auI = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 233));
        config.auJ = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 178));
        config.auK = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 50));
        config.auL = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 99));
    }

    private static JSONObject b(com.kwad.sdk.core.adlog.a.c config, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (config.auH) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 80), config.auH);
        }
        // The three numeric settings go to putValue with no zero check, while the two flags are
        // passed only when true. A default object therefore makes exactly three putValue calls.
        com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 95), config.auI);
        com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 51), config.auJ);
        com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 29), config.auK);
        if (config.auL) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 85), config.auL);
        }
        return jSONObject;
    }
}
