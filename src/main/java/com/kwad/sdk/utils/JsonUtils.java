package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Put-helpers and model factory for the SDK's JSON models. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putValue(JSONObject json, String key, int value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, long value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, double value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, float value) {
        put(json, key, (double) value);
    }

    public static void putValue(JSONObject json, String key, boolean value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JSONObject value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JSONArray value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JsonModel value) {
        putModel(json, key, value);
    }

    /** A list goes in as an array; its models as their JSON. */
    public static void putValue(JSONObject json, String key, List<?> values) {
        put(json, key, values == null ? null : toJson(values));
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        put(json, key, model == null ? null : model.toJson());
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void putJsonBean(JSONObject json, String key, JsonModel bean) {
        putModel(json, key, bean);
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // a value JSON cannot hold (NaN, infinity) is left out
        }
    }

    public static JSONArray toJson(List<?> values) {
        JSONArray array = new JSONArray();
        for (Object value : values) {
            array.put(value instanceof JsonModel ? ((JsonModel) value).toJson() : value);
        }
        return array;
    }

    public static void appendObject(JSONArray array, JSONObject json) {
        array.put(json);
    }

    /** A new model from the creator, filled from the JSON text; null when the text is not a JSON object. */
    public static <T extends JsonModel> T fromJson(String json, JsonModelCreator<T> creator) {
        try {
            T model = creator.createInstance();
            model.parseJson(new JSONObject(json));
            return model;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Takes the raw creator its caller passes, so that the model comes back as the type the caller assigns. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends JsonModel> T parseModel(String json, JsonModelCreator creator) {
        return (T) fromJson(json, creator);
    }
}
