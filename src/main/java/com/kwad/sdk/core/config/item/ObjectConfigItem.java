/*
 * Keeps whatever value the config JSON holds under its key. Persistence is chosen per instance:
 * only persistent items are written to and read from preferences.
 */
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** Any JSON value under its key; kept in the preferences as text only when it is persistent. */
public class ObjectConfigItem extends ConfigItem<Object> {

    /**
     * Fixed at construction; the two-argument constructor sets it to true.
     */
    private final boolean persistent;

    public ObjectConfigItem(String key, Object defaultValue) {
        this(key, defaultValue, true);
    }

    public ObjectConfigItem(String key, Object defaultValue, boolean persistent) {
        super(key, defaultValue);
        this.persistent = persistent;
    }

    @Override
    public void loadFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            // opt returns the raw JSON value, which may be a JSONObject, JSONArray, number, string
            // or boolean.
            setValue(json.opt(getKey()));
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        if (persistent && getValue() != null) {
            editor.putString(getKey(), String.valueOf(getValue()));
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        if (persistent) {
            // Reading back yields a String, so a number or object stored earlier returns as its
            // text, e.g. 5 comes back as "5".
            setValue(preferences.getString(getKey(), getDefaultValue() == null ? null : String.valueOf(getDefaultValue())));
        }
    }
}
