/*
 * Writes one value under a key, turning JsonModel values and JsonModel list items into their JSON;
 * other values go in as they are.
 */
package com.kwad.sdk.actionreport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** JSON writes of the action report: models as their JSON, lists of models as arrays; null values are left out. */
final class JsonUtils {

    private JsonUtils() {
    }

    static void put(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }

    static void putValue(JSONObject json, String key, Object value) {
        // A null object, key or value adds nothing, so callers can pass optional fields without
        // checks.
        if (json == null || key == null || value == null) {
            return;
        }
        // A JSONException from org.json, for example for a NaN double, is swallowed and the key
        // stays unset.
        try {
            if (value instanceof JsonModel) {
                json.put(key, ((JsonModel) value).toJson());
            } else if (value instanceof List) {
                JSONArray array = new JSONArray();
                for (Object item : (List<?>) value) {
                    array.put(item instanceof JsonModel ? ((JsonModel) item).toJson() : item);
                }
                json.put(key, array);
            } else {
                json.put(key, value);
            }
        } catch (JSONException ignored) {
        }
    }
}
