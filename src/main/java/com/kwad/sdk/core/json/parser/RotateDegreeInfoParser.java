/*
 * Reads a rotation degree model, a degree and a direction stored as integers, from a JSONObject
 * and writes it back through a static reader and writer behind the JsonParser methods.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RotateDegreeInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseRotateDegreeInfo((AdMatrixInfo.RotateDegreeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildRotateDegreeInfoJson((AdMatrixInfo.RotateDegreeInfo) model, json);
    }

    private static void parseRotateDegreeInfo(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        // A null json leaves both fields unchanged; otherwise a missing or non-numeric value reads
        // as 0.
        if (json != null) {
            rotateDegreeInfo.rotateDegree = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 107));
            rotateDegreeInfo.direction = json.optInt(StringDecoder.decode(new byte[]{}, 249));
        }
    }

    private static JSONObject buildRotateDegreeInfoJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are left out, so a model with both fields at 0 adds nothing to the object,
        // and optInt restores 0 for the absent keys.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 140), rotateDegreeInfo.direction);
        }
        return json;
    }
}
