/*
 * Stores a Float config value, taken from the config JSON when its key exists and persisted as a
 * SharedPreferences float.
 */
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class FloatConfigItem extends ConfigItem<Float> {

    public FloatConfigItem(String key) {
        this(key, 0f);
    }

    public FloatConfigItem(String key, Float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void loadFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            // JSONObject has no optFloat, so the double is narrowed, e.g. 0.1 becomes the nearest
            // float, 0.1f. An absent key leaves the value as it was.
            setValue((float) json.optDouble(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        editor.putFloat(getKey(), getValue());
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        setValue(preferences.getFloat(getKey(), getDefaultValue()));
    }

    public float getFloatValue() {
        return getValue();
    }
}
