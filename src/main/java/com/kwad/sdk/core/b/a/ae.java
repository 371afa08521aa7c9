/*
 * Reads and writes the single actionbarCardType integer of an AdInfo.AdLiveTypeInfo as a
 * JSONObject field. The d_2 methods cast the b_2 model and delegate to the private static a and b.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ae implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((AdInfo.AdLiveTypeInfo) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((AdInfo.AdLiveTypeInfo) model, jSONObject);
    }

    private static void a(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric key yields 0 through optInt.
        adLiveTypeInfo.actionbarCardType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 218));
    }

    private static JSONObject b(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset and skipped, so reading an object without this key and then
        // writing adds nothing.
        if (adLiveTypeInfo.actionbarCardType != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 4), adLiveTypeInfo.actionbarCardType);
        }
        return jSONObject;
    }
}
