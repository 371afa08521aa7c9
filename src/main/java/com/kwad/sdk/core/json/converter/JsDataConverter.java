/*
 * Maps the three text values of a handler data record to and from JSON behind cast-only interface
 * methods. Parsing stores a missing key or a JSON null as an empty string. Writing omits any value
 * that is null or empty, so empty text never appears as a key in the output.
 */
package com.kwad.sdk.core.json.converter;

import com.u.boh.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsDataHandler;
import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link JsDataHandler.Data} as JSON.
 */
public final class JsDataConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonBean bean, JSONObject object) {
        // The cast throws ClassCastException for any other bean type, so this converter handles
        // only that data record.
        parseJson((JsDataHandler.Data) bean, object);
    }

    @Override
    public final JSONObject toJson(JsonBean bean, JSONObject object) {
        return toJson((JsDataHandler.Data) bean, object);
    }

    /**
     * A null object returns early and leaves all three values unchanged rather than clearing them.
     */
    private static void parseJson(JsDataHandler.Data data, JSONObject object) {
        if (object == null) {
            return;
        }
        // optString yields the text "null" for JSON null values; store an empty string instead
        data.primaryValue = object.optString(StringDecoder.decode(new byte[]{}, 206));
        // A plain string value that reads "null" is emptied by the same check, since the
        // comparison is on text.
        if (JSONObject.NULL.toString().equals(data.primaryValue)) {
            data.primaryValue = "";
        }
        data.secondaryValue = object.optString(StringDecoder.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(data.secondaryValue)) {
            data.secondaryValue = "";
        }
        data.tertiaryValue = object.optString(StringDecoder.decode(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(data.tertiaryValue)) {
            data.tertiaryValue = "";
        }
    }

    private static JSONObject toJson(JsDataHandler.Data data, JSONObject object) {
        // A null target is replaced by a new object, which is what the method returns; a non-null
        // one is filled in place and returned.
        if (object == null) {
            object = new JSONObject();
        }
        String primaryValue = data.primaryValue;
        // Only non-empty values are written; since parsing turns a missing key into an empty
        // string, a value that was absent on input stays absent on output.
        if (primaryValue != null && !primaryValue.equals("")) {
            JsonUtils.putValue(object,
                    StringDecoder.decode(new byte[]{}, 61), data.primaryValue);
        }
        String secondaryValue = data.secondaryValue;
        if (secondaryValue != null && !secondaryValue.equals("")) {
            JsonUtils.putValue(object,
                    StringDecoder.decode(new byte[]{}, 95), data.secondaryValue);
        }
        String tertiaryValue = data.tertiaryValue;
        if (tertiaryValue != null && !tertiaryValue.equals("")) {
            JsonUtils.putValue(object,
                    StringDecoder.decode(new byte[]{}, 59), data.tertiaryValue);
        }
        return object;
    }
}
