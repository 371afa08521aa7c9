/*
 * Reads and writes the four fields of a DrawAdMaterialReport (status, material type, material URL
 * and cost time) to and from a JSONObject. parseJson and toJson cast the generic JsonModel and
 * pass it to private static helpers, so any other model type causes a ClassCastException. Fields
 * left at their defaults are omitted on write, and the opt getters read missing keys back as 0 or
 * "".
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DrawAdMaterialJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseInfo((com.kwad.components.ad.draw.model.DrawAdMaterialReport) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeInfo((com.kwad.components.ad.draw.model.DrawAdMaterialReport) model, jsonObject);
    }

    private static void parseInfo(com.kwad.components.ad.draw.model.DrawAdMaterialReport info, JSONObject jsonObject) {
        // A null object leaves every field of info as it was; nothing is reset.
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 when the key is absent or its value cannot be read as a number.
        info.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 208));
        info.materialType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 34));
        info.materialUrl = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 37));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(info.materialUrl)) {
            info.materialUrl = "";
        }
        info.costTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 29));
    }

    private static JSONObject writeInfo(com.kwad.components.ad.draw.model.DrawAdMaterialReport struct, JSONObject jsonObject) {
        // A null target gets a fresh object. Otherwise the caller's object is filled in place and
        // then returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset and is not written. For example, status 0 leaves the key absent,
        // and a later parse reads it back as 0.
        if (struct.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 164), struct.status);
        }
        if (struct.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 166), struct.materialType);
        }
        // A null URL and an empty URL are both skipped, and both read back as "".
        if (struct.materialUrl != null && !struct.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 214), struct.materialUrl);
        }
        if (struct.costTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 121), struct.costTime);
        }
        return jsonObject;
    }
}
