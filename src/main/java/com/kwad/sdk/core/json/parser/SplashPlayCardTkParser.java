/*
 * Reads and writes the single tkTimeout integer of AdMatrixInfo.SplashPlayCardTKInfo. parseJson
 * and toJson cast the model and delegate to the private readFields and writeFields helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SplashPlayCardTkParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric entry gives 0 through optInt, replacing any previous value.
        splashPlayCardTKInfo.tkTimeout = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 149));
    }

    /**
     * A null target gets a new JSONObject; otherwise the key is added to the caller's object,
     * which is also returned.
     */
    private static JSONObject writeFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // Written even when it is 0, so the output always carries this key.
        JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 191), splashPlayCardTKInfo.tkTimeout);
        return jSONObject2;
    }
}
