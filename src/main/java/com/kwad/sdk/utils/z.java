/*
 * Each method forwards unchanged to the matching JsonUtils method, so null handling and error
 * behaviour are those of JsonUtils. The overload is chosen at compile time from the value's static
 * type. A null literal passed to putValue does not compile, because the String, JSONObject and
 * List overloads are equally specific.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.b_2;

import org.json.JSONObject;

import java.util.List;

/** The scrambled name of {@link JsonUtils}: putValue, and a() to put a model. */
public final class z {
    private z() {
    }

    public static void putValue(JSONObject json, String key, int value) {
        JsonUtils.putValue(json, key, value);
    }

    /**
     * An int argument selects the int overload, not this one; a long value such as 5L selects this
     * one.
     */
    public static void putValue(JSONObject json, String key, long value) {
        JsonUtils.putValue(json, key, value);
    }

    public static void putValue(JSONObject json, String key, double value) {
        JsonUtils.putValue(json, key, value);
    }

    public static void putValue(JSONObject json, String key, boolean value) {
        JsonUtils.putValue(json, key, value);
    }

    public static void putValue(JSONObject json, String key, String value) {
        JsonUtils.putValue(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JSONObject value) {
        JsonUtils.putValue(json, key, value);
    }

    public static void putValue(JSONObject json, String key, List<?> values) {
        JsonUtils.putValue(json, key, values);
    }

    public static void a(JSONObject json, String key, b_2 model) {
        JsonUtils.putModel(json, key, model);
    }
}
