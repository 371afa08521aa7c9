/*
 * Maps pageId and endPageId of AdMatrixInfo.ComponentParam to and from JSON longs under decoded
 * keys. toJson mirrors parseJson except that zero values are left out. parseJson leaves the model
 * untouched for a null object, and toJson creates a JSONObject only when none is passed in.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ComponentParamParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.ComponentParam) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.ComponentParam) model, json);
    }
    private static void readFields(AdMatrixInfo.ComponentParam componentParam, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit range of the id; a missing or non-numeric key sets the
        // field to 0.
        componentParam.pageId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 145));
        componentParam.endPageId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 149));
    }
    private static JSONObject writeFields(AdMatrixInfo.ComponentParam componentParam, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long pageId = componentParam.pageId;
        // A page id of 0 is treated as unset and omitted, so writing and then reading still yields
        // 0.
        if (pageId != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 144), pageId);
        }
        long endPageId = componentParam.endPageId;
        if (endPageId != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 81), endPageId);
        }
        return json;
    }
}
