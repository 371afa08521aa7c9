package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** A JSON object value, kept in the preferences as its text. */
public class JsonConfigItem extends ConfigItem<JSONObject> {

    /** An item with no key of its own: it is not registered and keeps its default. */
    public JsonConfigItem() {
        this(null, null);
    }

    public JsonConfigItem(String key, JSONObject defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void loadFromJson(JSONObject json) {
        if (json != null && getKey() != null && json.has(getKey())) {
            setValue(json.optJSONObject(getKey()));
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        if (getValue() != null) {
            editor.putString(getKey(), getValue().toString());
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        if (text == null) {
            return;
        }
        try {
            setValue(new JSONObject(text));
        } catch (Exception e) {
            setValue(getDefaultValue());
        }
    }

    /** The int under the given key of the JSON value, or null when it holds none. */
    public Integer getValue(String key) {
        JSONObject json = getValue();
        if (json == null || !(json.opt(key) instanceof Number)) {
            return null;
        }
        return ((Number) json.opt(key)).intValue();
    }
}
