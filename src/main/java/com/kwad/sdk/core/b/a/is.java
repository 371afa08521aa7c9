/*
 * Copies the six fields of a response.model.a model (two longs, three ints and one boolean)
 * between the object and a JSONObject. a() overwrites each field from json. b() writes the fields
 * into the given or a new JSONObject and returns it. The public methods cast the b_2 model first.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

// Reads and writes the fields of a response.model.a model from and to JSON.
public final class is implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.core.response.model.a) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.core.response.model.a) model, json);
    }

    private static void a(com.kwad.sdk.core.response.model.a posInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt give 0 for a missing or non-numeric value.
        posInfo.posId = json.optLong(StringDecoder.decode(new byte[]{}, 227));
        posInfo.aGm = json.optInt(StringDecoder.decode(new byte[]{}, 204));
        // optBoolean gives false for a missing key, or for a value that is neither a boolean nor
        // the text "true" or "false".
        posInfo.aGn = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 54));
        posInfo.aGo = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 50));
        posInfo.aGp = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 61));
        posInfo.aGq = json.optInt(StringDecoder.decode(new byte[]{}, 79));
    }

    private static JSONObject b(com.kwad.sdk.core.response.model.a posInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // posId, aGm and aGp are skipped when 0, and aGn is skipped when false. For example, a
        // model with posId = 0 and aGn = false writes neither key.
        if (posInfo.posId != 0L) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 144), posInfo.posId);
        }
        if (posInfo.aGm != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 221), posInfo.aGm);
        }
        if (posInfo.aGn) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 182), posInfo.aGn);
        }
        // aGo is passed on with no zero check, unlike the fields around it. aGq at the end is
        // handled the same way.
        com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 112), posInfo.aGo);
        if (posInfo.aGp != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 60), posInfo.aGp);
        }
        com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 148), posInfo.aGq);
        return json;
    }
}
