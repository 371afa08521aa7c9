/*
 * Copies the two numeric fields of an AdMatrixInfo.ActionBarInfoNew between the model and a
 * JSONObject, using keys produced at run time by decoder calls. parseJson and toJson only cast the
 * generic model and pass it to the private reader or writer, so any other model type fails with a
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoNewParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.ActionBarInfoNew) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.ActionBarInfoNew) model, json);
    }
    private static void readFields(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt return 0 for a missing or non-numeric key, so an object without these
        // keys sets both fields to 0 rather than keeping earlier values.
        actionBarInfoNew.maxTimeOut = json.optLong(StringDecoder.decryptString(new byte[]{}, 109));
        actionBarInfoNew.cardType = json.optInt(StringDecoder.decryptString(new byte[]{}, 224));
    }
    private static JSONObject writeFields(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long maxTimeOut = actionBarInfoNew.maxTimeOut;
        // Zero is skipped because readFields turns an absent key back into 0, so a zero field
        // survives a write-then-read without being stored.
        if (maxTimeOut != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 47), maxTimeOut);
        }
        int cardType = actionBarInfoNew.cardType;
        if (cardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 97), cardType);
        }
        return json;
    }
}
