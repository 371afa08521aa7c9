/*
 * Binds AdMatrixInfo.SplashInfo to JSON through its single nested interactionInfo object. Reading
 * builds a new AdInteractionInfo and hands it the nested JSONObject to parse. Writing stores the
 * model back under a key through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh instance is assigned on every read, so interactionInfo is non-null after parsing
        // even when the nested object is missing. In that case optJSONObject passes null to its
        // parseJson.
        splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        splashInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 10)));
    }

    private static JSONObject writeFields(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // Written with no null check here, so the handling of a null interactionInfo is left to
        // putJsonModel.
        JsonUtils.putJsonModel(jSONObject2, StringDecoder.decryptString(new byte[]{}, 157), splashInfo.interactionInfo);
        return jSONObject2;
    }
}
