/*
 * Maps an AdMatrixInfo.ActivityMiddlePageInfo to and from a JSONObject that holds one boolean,
 * showHeaderBar. parseJson and toJson only cast the model and pass it to the private static
 * helpers, so passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
        // A null source leaves the model untouched rather than resetting the flag.
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false when the key is missing or the value is not a boolean.
        activityMiddlePageInfo.showHeaderBar = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 196));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written, so a false flag adds no key, and a missing key parses as false
        // anyway.
        if (activityMiddlePageInfo.showHeaderBar) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 138), activityMiddlePageInfo.showHeaderBar);
        }
        return jSONObject;
    }
}
