/*
 * Carries the fields of an ActionEventBuilder (a method name, success and cached flags, an ad
 * count, extra text and an ad source) between the builder and a JSONObject. The JsonParser methods
 * cast the model and forward to private static helpers. Parsing overwrites every field from the
 * object, using "" for missing or JSON-null strings, false for missing booleans and 0 for a
 * missing count. Serializing writes only the values that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.action.ActionEventBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CommercialMethodJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseMethodInfo((ActionEventBuilder) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toMethodInfoJson((ActionEventBuilder) model, jSONObject);
    }

    private static void parseMethodInfo(ActionEventBuilder actionEventBuilder, JSONObject jSONObject) {
        // With null input the builder keeps all of its current values.
        if (jSONObject == null) return;
        actionEventBuilder.methodName = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 13));
        if (JSONObject.NULL.toString().equals(actionEventBuilder.methodName))
            actionEventBuilder.methodName = "";
        // optBoolean yields false when the key is missing or its value is neither a boolean nor a
        // "true"/"false" string.
        actionEventBuilder.success = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 49));
        actionEventBuilder.adNum = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 20));
        actionEventBuilder.cached = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 75));
        actionEventBuilder.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(actionEventBuilder.extra)) actionEventBuilder.extra = "";
        actionEventBuilder.adSource =  jSONObject.optString(StringDecoder.decode(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(actionEventBuilder.adSource)) actionEventBuilder.adSource = "";
    }

    private static JSONObject toMethodInfoJson(ActionEventBuilder eventBuilder, JSONObject jSONObject) {
        if (jSONObject == null) jSONObject = new JSONObject();
        String str = eventBuilder.methodName;
        if (str != null && !str.equals(""))
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 89), eventBuilder.methodName);
        // false is never written, so a builder with success false serializes without the key and
        // reads back as false again.
        if (eventBuilder.success)
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 19), eventBuilder.success);
        // An adNum of 0 is left out; negative counts are written as they are.
        if (eventBuilder.adNum != 0)
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 220), eventBuilder.adNum);
        if (eventBuilder.cached)
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 62), eventBuilder.cached);
        String str2 = eventBuilder.extra;
        if (str2 != null && !str2.equals(""))
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 221), eventBuilder.extra);
        String str3 = eventBuilder.adSource;
        if (str3 != null && !str3.equals(""))
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 40), eventBuilder.adSource);
        return jSONObject;
    }
}
