/*
 * Copies a close result's type and result code between an AutoCloseJsHandler.CloseResult and a
 * JSONObject, through JsonParser overrides that cast the generic JsonModel and call static
 * helpers. Reading from a non-null object overwrites both ints, and optInt gives 0 for an absent
 * or non-numeric key. Writing skips any field equal to 0, so zero values and missing keys read
 * back the same.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.closejs.AutoCloseJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdStyleParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel adTemplate, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a CloseResult; toJson below casts
        // the same way.
        parseJson((AutoCloseJsHandler.CloseResult) adTemplate, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adTemplate, JSONObject jSONObject) {
        return toJson((AutoCloseJsHandler.CloseResult) adTemplate, jSONObject);
    }

    private static void parseJson(AutoCloseJsHandler.CloseResult closeResult, JSONObject jSONObject) {
        if (jSONObject != null) {
            closeResult.type = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 160));
            closeResult.resultCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 88));
        }
    }

    private static JSONObject toJson(AutoCloseJsHandler.CloseResult closeResult, JSONObject jSONObject) {
        // A null target gets a new JSONObject; otherwise keys are added to the caller's object,
        // which is also the one returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (closeResult.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 79), closeResult.type);
        }
        if (closeResult.resultCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 228), closeResult.resultCode);
        }
        return jSONObject;
    }
}
