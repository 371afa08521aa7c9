/*
 * Converts a DynamicAdStyleInfo to and from JSON. Its one handled field is a nested SlideInfo,
 * which it hands to SlideInfo's own parseJson for reading and to JsonUtils.putModel for writing.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DynamicAdStyleJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseInfo((AdMatrixInfo.DynamicAdStyleInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeInfo((AdMatrixInfo.DynamicAdStyleInfo) model, jsonObject);
    }

    private static void parseInfo(AdMatrixInfo.DynamicAdStyleInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A new SlideInfo replaces any existing one on every parse, even if the key is absent.
        // optJSONObject then returns null, and that null goes straight to the nested parser.
        info.slideInfo = new AdMatrixInfo.SlideInfo();
        info.slideInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 237)));
    }

    private static JSONObject writeInfo(AdMatrixInfo.DynamicAdStyleInfo struct, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike scalar fields elsewhere, slideInfo is passed without a null check, and putModel
        // decides how to handle null.
        JsonUtils.putModel(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 120), struct.slideInfo);
        return jsonObject;
    }
}
