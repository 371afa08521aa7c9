/*
 * Serializes the record com.kwad.sdk.core.adlog.b.b to and from a JSONObject. The record has six
 * int fields including status and retryCount, one string auC, one long auO and one boolean auL.
 * The d_2 entry points cast the b_2 model and delegate to the private static reader a and writer
 * b. Reading assigns all nine fields from the object, while writing passes on only those that
 * differ from their defaults.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class af implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.core.adlog.b.b) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.adlog.b.b) model, jSONObject);
    }

    /**
     * With null JSON the record keeps its values. Otherwise every field is assigned, so keys
     * missing from the object reset the ints and the long to 0, auC to an empty string and auL to
     * false.
     */
    private static void a(com.kwad.sdk.core.adlog.b.b record, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        record.status = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 139));
        record.atP = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 35));
        record.retryCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 207));
        record.auB = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 242));
        record.auC = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 33));
        // a JSON null read as text counts as an empty value
        if (JSONObject.NULL.toString().equals(record.auC)) {
            record.auC = "";
        }
        record.auM = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 112));
        record.auN = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 39));
        record.auO = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 189));
        record.auL = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 174));
    }

    /**
     * Each int is skipped at 0, auO at 0L, auC when null or empty and auL when false. For example,
     * a record with retryCount 3 and every other field at its default reaches putValue only once.
     */
    private static JSONObject b(com.kwad.sdk.core.adlog.b.b record, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (record.status != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 215), record.status);
        }
        if (record.atP != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 140), record.atP);
        }
        if (record.retryCount != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 27), record.retryCount);
        }
        if (record.auB != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 158), record.auB);
        }
        String str = record.auC;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 141), record.auC);
        }
        if (record.auM != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 111), record.auM);
        }
        if (record.auN != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 39), record.auN);
        }
        if (record.auO != 0L) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 194), record.auO);
        }
        if (record.auL) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 65), record.auL);
        }
        return jSONObject;
    }
}
