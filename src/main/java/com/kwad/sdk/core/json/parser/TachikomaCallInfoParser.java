/*
 * Converts the type code and enabled flag of TachikomaCallInfo to and from JSON. readFields takes
 * them with optInt and optBoolean, so absent keys become 0 and false. writeFields emits only a
 * non-zero type and a true flag, so those defaults are omitted and still parse back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TachikomaCallInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaCallInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((TachikomaCallInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TachikomaCallInfo) jsonModel, jSONObject);
    }

    /**
     * Returns immediately on null and leaves the existing values in place.
     */
    private static void readFields(TachikomaCallInfo tachikomaCallInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaCallInfo.type = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 216));
        tachikomaCallInfo.enabled = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 74));
    }

    /**
     * Uses the caller's object when non-null, otherwise a new one, and returns it.
     */
    private static JSONObject writeFields(TachikomaCallInfo tachikomaCallInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // For example, type 0 with enabled false returns the caller's object with nothing added.
        if (tachikomaCallInfo.type != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 140), tachikomaCallInfo.type);
        }
        if (tachikomaCallInfo.enabled) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 145), tachikomaCallInfo.enabled);
        }
        return jSONObject2;
    }
}
