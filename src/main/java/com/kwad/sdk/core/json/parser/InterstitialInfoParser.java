/*
 * Serializes model a's long hi and int jE to and from a JSONObject, with the public methods
 * casting and the static helpers doing the work. Zero is both the default when reading and the
 * value skipped when writing.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.interstitial.c.a;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InterstitialInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((a) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((a) jsonModel, jSONObject);
    }

    private static void parseFields(a showRecord, JSONObject jSONObject) {
        // Null input leaves hi and jE as they were.
        if (jSONObject == null) {
            return;
        }
        showRecord.hi = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 49));
        showRecord.jE = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 207));
    }

    private static JSONObject toJsonFields(a showRecord, JSONObject jSONObject) {
        // A new object is made when none is passed, so the return value is never null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only nonzero values are stored.
        if (showRecord.hi != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 61), showRecord.hi);
        }
        if (showRecord.jE != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 241), showRecord.jE);
        }
        return jSONObject;
    }
}
