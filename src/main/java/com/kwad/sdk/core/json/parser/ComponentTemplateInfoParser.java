/*
 * Serializes the single pageId long of AdMatrixInfo.ComponentTemplateInfo to and from a JSONObject
 * under a decoded key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ComponentTemplateInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.ComponentTemplateInfo) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.ComponentTemplateInfo) model, json);
    }
    private static void readFields(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A null object returns early without touching pageId, while a non-null object lacking the
        // key sets pageId to 0.
        componentTemplateInfo.pageId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 251));
    }
    private static JSONObject writeFields(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long pageId = componentTemplateInfo.pageId;
        // pageId is written only when nonzero; a caller-supplied object is filled in place, so
        // toJson(model, existing) returns existing itself.
        if (pageId != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 253), pageId);
        }
        return json;
    }
}
