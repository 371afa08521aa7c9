/*
 * Moves the llsid and extraInfo strings of an LlsidEventFactory into and out of a JSONObject. The
 * interface methods cast the incoming model and delegate to private static helpers, so any other
 * model type causes a ClassCastException. Reading replaces missing or JSON-null values with "".
 * Writing adds a key only for a non-null, non-empty string, so an empty field round-trips as an
 * absent key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.material.LlsidEventFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class EventExtraJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseEventExtra((LlsidEventFactory) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toEventExtraJson((LlsidEventFactory) model, object);
    }

    private static void parseEventExtra(LlsidEventFactory factory, JSONObject jSONObject) {
        // Null input leaves both fields as they were.
        if (jSONObject == null) return;
        factory.llsid = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(factory.llsid)) factory.llsid = "";
        factory.extraInfo = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(factory.extraInfo)) factory.extraInfo = "";
    }

    private static JSONObject toEventExtraJson(LlsidEventFactory factory, JSONObject jSONObject) {
        // A new object is created only when the caller passes null; otherwise the caller's object
        // is filled in place and returned.
        if (jSONObject == null) jSONObject = new JSONObject();
        String str = factory.llsid;
        if (str != null && !str.equals(""))
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 170), factory.llsid);
        String str2 = factory.extraInfo;
        if (str2 != null && !str2.equals(""))
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 153), factory.extraInfo);
        return jSONObject;
    }
}
