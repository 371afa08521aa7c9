/*
 * Transfers the preLandingPageShowType int of AdMatrixInfo.PreLandingPageTKInfo between the model
 * and a JSONObject. a() reads the field with optInt, so an absent key gives 0. b() writes into the
 * given or a new JSONObject and returns it.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

// Reads and writes AdMatrixInfo.PreLandingPageTKInfo from and to JSON.
public final class it implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdMatrixInfo.PreLandingPageTKInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdMatrixInfo.PreLandingPageTKInfo) model, json);
    }

    private static void a(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A null json returns early, leaving the field's earlier value in place.
        preLandingPageTKInfo.preLandingPageShowType = json.optInt(StringDecoder.decode(new byte[]{}, 209));
    }

    private static JSONObject b(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The value is passed even when it is 0; there is no default check here, unlike the other
        // writers.
        com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 191), preLandingPageTKInfo.preLandingPageShowType);
        return json;
    }
}
