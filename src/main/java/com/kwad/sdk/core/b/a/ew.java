/*
 * Binds the interactionInfo part of AdMatrixInfo.FullScreenInfo to a JSONObject. Reading builds a
 * fresh AdInteractionInfo and lets it parse a nested object, and writing passes the field to z.a
 * under one key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ew implements d_2 {
    private static void a(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The field is replaced with a new instance even when the nested object is absent. In that
        // case optJSONObject gives null, and that null is what parseJson receives.
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 196)));
    }

    private static JSONObject b(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the flat fields in the other mappers, no default check is done here; the field
        // goes to z.a as it is.
        com.kwad.sdk.utils.z.a(jsonObject, StringDecoder.decode(new byte[]{}, 228), fullScreenInfo.interactionInfo);
        return jsonObject;
    }

    @Override
    public final void a(b_2 obj, JSONObject jsonObject) {
        a((AdMatrixInfo.FullScreenInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 obj, JSONObject jsonObject) {
        return b((AdMatrixInfo.FullScreenInfo) obj, jsonObject);
    }
}
