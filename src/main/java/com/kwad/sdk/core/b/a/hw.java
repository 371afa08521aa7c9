/*
 * Maps the network-response model j to and from a JSONObject for the shared d_2 serializer
 * interface. The public a and b methods take the general b_2 model, cast it to j and hand it to
 * private static helpers. The helper a reads every field with JSONObject's opt getters, and the
 * helper b writes only fields that hold a non-default value. Each JSON key is produced where it is
 * used, by a StringDecoder or StringDecryptKt decryptString call rather than a constant. The class
 * has no fields, so it keeps no state between calls.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.network.j;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Copies the fields of {@link j} from and to a {@link JSONObject}.
 */
public final class hw
        implements d_2 {
    /**
     * Entry point for filling a model from JSON; because of the cast, a b_2 that is not a j fails
     * with ClassCastException before any field is read.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((j) jsonModel, jSONObject);
    }

    /**
     * Entry point for writing a model to JSON, with the same cast rule; it returns whatever the
     * private b returns, either the passed object or a new one.
     */
    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((j) jsonModel, jSONObject);
    }

    /**
     * Overwrites each listed field of networkResponse from jSONObject in a fixed order. A key that
     * is missing or cannot be converted gives the opt default instead of keeping the old value: 0
     * from optLong and optInt, and an empty string from optString. A partial JSON therefore still
     * resets the fields it does not mention.
     */
    private static void a(j networkResponse, JSONObject jSONObject) {
        // A null source does nothing, so the model keeps every value it had; a missing key, by
        // contrast, resets its field.
        if (jSONObject == null) {
            return;
        }
        networkResponse.aBX = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 222));
        networkResponse.aBY = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 161));
        networkResponse.aBZ = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 47));
        networkResponse.aCa = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 246));
        networkResponse.aCb = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 12));
        networkResponse.aCc = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 130));
        networkResponse.aCd = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 151));
        networkResponse.aCe = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 204));
        networkResponse.aCf = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 80));
        networkResponse.aCg = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 32));
        networkResponse.aCh = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 118));
        networkResponse.aCi = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 222));
        networkResponse.aCj = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 106));
        networkResponse.aCk = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 3));
        networkResponse.aCl = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 164));
        networkResponse.aCm = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 194));
        networkResponse.aCn = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 186));
        networkResponse.aCo = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 72));
        networkResponse.aCp = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 47));
        // optString yields the text "null" for a JSON null
        if (JSONObject.NULL.toString().equals(networkResponse.aCp)) {
            // Maps that text to empty so aCp matches what a missing key gives; a genuine string
            // value of null is stored as empty too.
            networkResponse.aCp = "";
        }
        networkResponse.aCq = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 113));
        // result is read with optInt, like aCa, aCo, aCq and aCt through aCw; the other numeric
        // fields use optLong.
        networkResponse.result = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 98));
        networkResponse.aCr = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 11));
        networkResponse.aCs = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(networkResponse.aCs)) {
            networkResponse.aCs = "";
        }
        networkResponse.aCt = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 221));
        networkResponse.aCu = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 148));
        networkResponse.aCv = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 98));
        networkResponse.aCw = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 124));
    }

    /**
     * Writes networkResponse into jSONObject, or into a new object if none is given, and returns
     * it. A numeric field equal to 0 and a string that is null or empty are skipped. For example,
     * an aCa of 0 adds no key, and reading an absent key with optInt gives 0 again. Keys already
     * in a passed object stay in place when their field is skipped.
     */
    private static JSONObject b(j networkResponse, JSONObject jSONObject) {
        // A caller that passes null must use the returned object, because the new one is created
        // here.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (networkResponse.aBX != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 59), networkResponse.aBX);
        }
        if (networkResponse.aBY != 0L) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 170), networkResponse.aBY);
        }
        if (networkResponse.aBZ != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 165), networkResponse.aBZ);
        }
        if (networkResponse.aCa != 0) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 6), networkResponse.aCa);
        }
        if (networkResponse.aCb != 0L) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 244), networkResponse.aCb);
        }
        if (networkResponse.aCc != 0L) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 92), networkResponse.aCc);
        }
        if (networkResponse.aCd != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 194), networkResponse.aCd);
        }
        if (networkResponse.aCe != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 18), networkResponse.aCe);
        }
        if (networkResponse.aCf != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 93), networkResponse.aCf);
        }
        if (networkResponse.aCg != 0L) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 59), networkResponse.aCg);
        }
        if (networkResponse.aCh != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 77), networkResponse.aCh);
        }
        if (networkResponse.aCi != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 230), networkResponse.aCi);
        }
        if (networkResponse.aCj != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 39), networkResponse.aCj);
        }
        if (networkResponse.aCk != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 206), networkResponse.aCk);
        }
        if (networkResponse.aCl != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 244), networkResponse.aCl);
        }
        if (networkResponse.aCm != 0L) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 231), networkResponse.aCm);
        }
        if (networkResponse.aCn != 0L) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 3), networkResponse.aCn);
        }
        if (networkResponse.aCo != 0) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 49), networkResponse.aCo);
        }
        // Copied to a local so the null check and the equals test read one value; null and empty
        // both leave the key out.
        String str = networkResponse.aCp;
        if (str != null && !str.equals("")) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 201), networkResponse.aCp);
        }
        if (networkResponse.aCq != 0) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 25), networkResponse.aCq);
        }
        // result follows the same zero-skip rule as the other ints, so a result of 0 writes no
        // key.
        if (networkResponse.result != 0) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 138), networkResponse.result);
        }
        if (networkResponse.aCr != 0L) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 255), networkResponse.aCr);
        }
        String str2 = networkResponse.aCs;
        if (str2 != null && !str2.equals("")) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 226), networkResponse.aCs);
        }
        if (networkResponse.aCt != 0) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 145), networkResponse.aCt);
        }
        if (networkResponse.aCu != 0) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 207), networkResponse.aCu);
        }
        if (networkResponse.aCv != 0) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 31), networkResponse.aCv);
        }
        if (networkResponse.aCw != 0) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 126), networkResponse.aCw);
        }
        // When a non-null object was passed, this is that same instance, so the caller's object
        // now holds the written keys.
        return jSONObject;
    }
}
