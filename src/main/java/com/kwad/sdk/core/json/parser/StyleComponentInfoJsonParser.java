/*
 * Serialises AdMatrixInfo.StyleComponentInfo, which holds two nested ComponentTemplateInfo models
 * (playCardInfo and endCardInfo) and one boolean flag. parseFields and writeFields cast the model
 * and delegate to the private helpers. Parsing builds both nested models anew and lets their own
 * parseJson read the sub-objects. Writing hands the nested models to JsonUtils.putModel and adds
 * the flag only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class StyleComponentInfoJsonParser implements JsonParser {
    /**
     * On null input the nested models and the flag are kept as they were.
     */
    private static void parse(AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each nested model is recreated even when its entry is missing. optJSONObject then gives
        // null, and parseJson is called with that null.
        styleComponentInfo.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        styleComponentInfo.playCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 207)));
        styleComponentInfo.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        styleComponentInfo.endCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 24)));
        // optBoolean yields false for a missing entry, so the flag is cleared unless the input
        // sets it.
        styleComponentInfo.styleComponentFlag = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 231));
    }

    private static JSONObject toJson(AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decryptString(new byte[]{}, 176), styleComponentInfo.playCardInfo);
        JsonUtils.putModel(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 5), styleComponentInfo.endCardInfo);
        // A false flag is not written, and parsing the result sets it back to false through the
        // default.
        if (styleComponentInfo.styleComponentFlag) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 209), styleComponentInfo.styleComponentFlag);
        }
        return jsonObject;
    }

    @Override
    public final void parseFields(JsonModel model, JSONObject jsonObject) {
        parse((AdMatrixInfo.StyleComponentInfo) model, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.StyleComponentInfo) model, jsonObject);
    }
}
