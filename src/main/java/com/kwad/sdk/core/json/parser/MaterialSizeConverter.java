/*
 * Converts an AdInfo.MaterialSize, a width and height pair, to and from a JSONObject. Reads
 * default missing values to 0, and writes leave zero values out. Both entry points cast the
 * generic model, so another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class MaterialSizeConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readMaterialSize((AdInfo.MaterialSize) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeMaterialSize((AdInfo.MaterialSize) model, jSONObject);
    }

    private static void readMaterialSize(
            AdInfo.MaterialSize materialSize, JSONObject jSONObject) {
        // A null object leaves both dimensions unchanged.
        if (jSONObject == null) {
            return;
        }
        // For example, an object with only a width of 720 gives width 720 and height 0, because
        // optInt returns 0 for the missing key.
        materialSize.width = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 131));
        materialSize.height = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 91));
    }

    private static JSONObject writeMaterialSize(
            AdInfo.MaterialSize materialSize, JSONObject jSONObject) {
        // The caller's object is filled and returned if given, otherwise a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A dimension of 0 is skipped, so a size of 720 by 0 produces an object with only the
        // width key.
        if (materialSize.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 156), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 138), materialSize.height);
        }
        return jSONObject;
    }
}
