/*
 * Maps two fields of model a, from the interstitial d package, between the model and a JSONObject:
 * jH, a long, and jI, an int. The cast in the public methods requires that type. The private
 * helpers read with a default of 0 and write only nonzero values into the given object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.interstitial.d.a;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InterstitialStyleInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((a) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((a) jsonModel, jSONObject);
    }

    private static void parseFields(a dailyShowRecord, JSONObject jSONObject) {
        // Null input is ignored, and the fields keep their values.
        if (jSONObject == null) {
            return;
        }
        // Missing keys read as 0.
        dailyShowRecord.jH = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 70));
        dailyShowRecord.jI = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 40));
    }

    private static JSONObject toJsonFields(a dailyShowRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped, so a model with jH 0 and jI 3 writes only the jI entry.
        if (dailyShowRecord.jH != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 161), dailyShowRecord.jH);
        }
        if (dailyShowRecord.jI != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 46), dailyShowRecord.jI);
        }
        return jSONObject;
    }
}
