/*
 * Each method forwards unchanged to JsonUtils, so values and models land in the JSON exactly as
 * JsonUtils puts them, including its silent skipping of values that JSON rejects.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import java.util.List;

/** Another name of {@link JsonUtils}'s put-helpers. */
public final class JsonHelper {
    private JsonHelper() {
    }

    public static void putValue(JSONObject json, String key, int value) {
        JsonUtils.putValue(json, key, value);
    }

    public static void putValue(JSONObject json, String key, long value) {
        JsonUtils.putValue(json, key, value);
    }

    public static void putValue(JSONObject json, String key, boolean value) {
        JsonUtils.putValue(json, key, value);
    }

    public static void putValue(JSONObject json, String key, String value) {
        JsonUtils.putValue(json, key, value);
    }

    /**
     * Elements that are JsonModels go into the array as their JSON; the others go in as they are.
     */
    public static void putValue(JSONObject json, String key, List<?> values) {
        JsonUtils.putValue(json, key, values);
    }

    /**
     * The same as JsonUtils.putModel: a null model puts null, which JSONObject treats as removing
     * the key.
     */
    public static void putObject(JSONObject json, String key, JsonModel model) {
        JsonUtils.putModel(json, key, model);
    }
}
