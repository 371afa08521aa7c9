/*
 * Transfers the playableOrientation int of AdInfo.PlayableStyleInfo between the model and a
 * JSONObject. a() reads the field with optInt, and b() writes it into the given or a new
 * JSONObject and returns that object. The public methods cast the b_2 model first.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

// Reads and writes AdInfo.PlayableStyleInfo from and to JSON.
public final class ir implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdInfo.PlayableStyleInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdInfo.PlayableStyleInfo) model, json);
    }

    private static void a(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value sets playableOrientation to 0.
        playableStyleInfo.playableOrientation = json.optInt(StringDecoder.decode(new byte[]{}, 107));
    }

    private static JSONObject b(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero value is left out, matching the 0 that optInt returns for an absent key.
        if (playableStyleInfo.playableOrientation != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 156), playableStyleInfo.playableOrientation);
        }
        return json;
    }
}
