/*
 * Maps the commercial event model b to and from a JSONObject for the d_2 interface, using the same
 * cast-and-delegate shape as hw. The helper a fills PZ, Qa, Qb, Qc and Qd with opt getters, and
 * the helper b writes them back under keys from decryptString calls.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.commercial.event.b;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Copies the fields of {@link b} from and to a {@link JSONObject}.
 */
public final class hx implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((b) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((b) jsonModel, jSONObject);
    }

    /**
     * A null source leaves the model as it was; a missing key resets its field to 0 or to an empty
     * string.
     */
    private static void a(b commercialEventBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        commercialEventBuilder.PZ = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 128));
        // optString yields the text "null" for a JSON null
        if (JSONObject.NULL.toString().equals(commercialEventBuilder.PZ)) {
            commercialEventBuilder.PZ = "";
        }
        commercialEventBuilder.Qa = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 194));
        commercialEventBuilder.Qb = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 111));
        commercialEventBuilder.Qc = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 75));
        commercialEventBuilder.Qd = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(commercialEventBuilder.Qd)) {
            commercialEventBuilder.Qd = "";
        }
    }

    /**
     * Writes into the given object or a new one and returns it; PZ and Qd are skipped when null or
     * empty, and Qa and Qb are skipped when 0.
     */
    private static JSONObject b(b commercialEventBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = commercialEventBuilder.PZ;
        if (str != null && !str.equals("")) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 138), commercialEventBuilder.PZ);
        }
        if (commercialEventBuilder.Qa != 0L) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 77), commercialEventBuilder.Qa);
        }
        if (commercialEventBuilder.Qb != 0L) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 69), commercialEventBuilder.Qb);
        }
        // Unlike the fields around it, Qc has no zero check, so its key is present even when Qc is
        // 0.
        z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 146), commercialEventBuilder.Qc);
        String str2 = commercialEventBuilder.Qd;
        if (str2 != null && !str2.equals("")) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 150), commercialEventBuilder.Qd);
        }
        return jSONObject;
    }
}
