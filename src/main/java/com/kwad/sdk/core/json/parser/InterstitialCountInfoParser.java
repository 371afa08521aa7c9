/*
 * Moves three fields of model b between the model and a JSONObject: the long hi and the ints jF
 * and jG. The public methods cast to b and delegate to the helpers. Parsing reads each field with
 * a default of 0, and serializing writes only nonzero fields into the supplied object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.interstitial.c.b;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InterstitialCountInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((b) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((b) jsonModel, jSONObject);
    }

    private static void parseFields(b dailyCounterRecord, JSONObject jSONObject) {
        // Returning early on null keeps the model's existing values.
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt fall back to 0 for missing or non-numeric values.
        dailyCounterRecord.hi = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 29));
        dailyCounterRecord.jF = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 66));
        dailyCounterRecord.jG = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 95));
    }

    private static JSONObject toJsonFields(b dailyCounterRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each nonzero check drops a field whose value is 0. For example, hi 5, jF 0 and jG 2
        // yield two keys.
        if (dailyCounterRecord.hi != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 187), dailyCounterRecord.hi);
        }
        if (dailyCounterRecord.jF != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 175), dailyCounterRecord.jF);
        }
        if (dailyCounterRecord.jG != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 101), dailyCounterRecord.jG);
        }
        return jSONObject;
    }
}
