/*
 * Copies the template id and template version strings of a TemplateEventFactory to and from a
 * JSONObject. parseJson and toJson cast the model and call private static helpers. The read path
 * turns a missing or JSON-null value into an empty string, and the write path leaves out null or
 * empty strings, so an empty field and an absent key are treated alike in both directions.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.material.TemplateEventFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CommercialEventJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseEventInfo((TemplateEventFactory) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toEventInfoJson((TemplateEventFactory) model, object);
    }

    private static void parseEventInfo(TemplateEventFactory factory, JSONObject jSONObject) {
        if (jSONObject == null) return;
        factory.templateId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 246));
        // optString returns the text "null" for a JSON null value, so comparing with
        // JSONObject.NULL.toString() maps it to ""; a real string "null" is also cleared by this
        // check.
        if (JSONObject.NULL.toString().equals(factory.templateId)) factory.templateId = "";
        factory.templateVersion = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(factory.templateVersion)) factory.templateVersion = "";
    }

    private static JSONObject toEventInfoJson(TemplateEventFactory factory, JSONObject jSONObject) {
        if (jSONObject == null) jSONObject = new JSONObject();
        String str = factory.templateId;
        // Both null and "" are skipped, so a templateId of "" adds no key at all.
        if (str != null && !str.equals(""))
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 172), factory.templateId);
        String str2 = factory.templateVersion;
        if (str2 != null && !str2.equals(""))
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 39), factory.templateVersion);
        return jSONObject;
    }
}
