/*
 * Moves the key string and int value of com.kwad.sdk.m.b.a.b between the model and a JSONObject.
 * The public d_2 methods cast b_2 to that type and forward to the private static pair.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ey implements d_2 {
    private static void a(com.kwad.sdk.m.b.a.b keyValueInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        keyValueInfo.key = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 249));
        // A JSON null comes back from optString as the text "null", and this check replaces it
        // with "". A missing key already yields "", and a missing value yields 0.
        if (JSONObject.NULL.toString().equals(keyValueInfo.key)) {
            keyValueInfo.key = "";
        }

        keyValueInfo.value = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 54));
    }

    private static JSONObject b(com.kwad.sdk.m.b.a.b keyValueInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty key and a zero value are omitted. A model with key "" and value 0 writes
        // nothing and returns the target unchanged.
        String str = keyValueInfo.key;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 161), keyValueInfo.key);
        }
        int value = keyValueInfo.value;
        if (value != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 188), value);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 obj, JSONObject jsonObject) {
        a((com.kwad.sdk.m.b.a.b) obj, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 obj, JSONObject jsonObject) {
        return b((com.kwad.sdk.m.b.a.b) obj, jsonObject);
    }
}
