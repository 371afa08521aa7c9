/*
 * Converts the log record com.kwad.sdk.core.adlog.b.d to and from a JSONObject. The record holds
 * status, the text atI, atP, auP and retryCount. The d_2 methods cast the b_2 model and delegate
 * to the private static a and b.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ag implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.core.adlog.b.d) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.adlog.b.d) model, jSONObject);
    }

    /**
     * Leaves the record as it is when the JSON is null. Otherwise missing keys give 0 for the ints
     * and an empty string for atI.
     */
    private static void a(com.kwad.sdk.core.adlog.b.d logRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        logRecord.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 225));
        logRecord.atI = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 197));
        // a JSON null read as text counts as an empty value
        if (JSONObject.NULL.toString().equals(logRecord.atI)) {
            logRecord.atI = "";
        }
        logRecord.atP = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 22));
        logRecord.auP = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 190));
        logRecord.retryCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 90));
    }

    /**
     * Status, atP and atI are passed on only when they are not zero, null or empty. A fresh record
     * therefore reaches putValue only for auP and retryCount.
     */
    private static JSONObject b(com.kwad.sdk.core.adlog.b.d logRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (logRecord.status != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 190), logRecord.status);
        }
        String str = logRecord.atI;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), logRecord.atI);
        }
        if (logRecord.atP != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 64), logRecord.atP);
        }
        // auP and retryCount go to putValue without a zero check, unlike the three fields above
        // them.
        com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 229), logRecord.auP);
        com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 39), logRecord.retryCount);
        return jSONObject;
    }
}
