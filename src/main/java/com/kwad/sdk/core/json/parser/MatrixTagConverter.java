/*
 * Converts an AdMatrixInfo.MatrixTag to and from a JSONObject, covering its style id, type text
 * and hide flag. parseJson reads the values with org.json opt getters. toJson writes only
 * non-default values. Each entry point casts the generic model, so other model types throw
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

public final class MatrixTagConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readMatrixTag((AdMatrixInfo.MatrixTag) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeMatrixTag((AdMatrixInfo.MatrixTag) model, jSONObject);
    }

    private static void readMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        // A null object is ignored and the tag keeps its current values.
        if (jSONObject == null) {
            return;
        }
        matrixTag.styleId = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 74));
        matrixTag.type = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 199));
        // A JSON null arrives from optString as the text "null" and is stored as the empty string.
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        // optBoolean yields false when the key is absent, so a missing flag means the tag is not
        // hidden.
        matrixTag.isHide = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 175));
    }

    private static JSONObject writeMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        // A new object is created only when none is passed in. The chosen object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 209), matrixTag.styleId);
        }
        if (matrixTag.type != null && !matrixTag.type.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 235), matrixTag.type);
        }
        // Only a true flag is written, because an absent key already reads back as false.
        if (matrixTag.isHide) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 215), matrixTag.isHide);
        }
        return jSONObject;
    }
}
