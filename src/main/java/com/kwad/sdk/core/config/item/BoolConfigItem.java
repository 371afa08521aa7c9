/*
 * Stores a Boolean config value, read from the config JSON when its key is present and persisted
 * as a SharedPreferences boolean.
 */
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class BoolConfigItem extends ConfigItem<Boolean> {

    public BoolConfigItem(String key) {
        this(key, false);
    }

    public BoolConfigItem(String key, Boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void loadFromJson(JSONObject json) {
        // When the key is absent, the current value is left unchanged rather than reset to the
        // default.
        if (json != null && json.has(getKey())) {
            setValue(json.optBoolean(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        editor.putBoolean(getKey(), getValue());
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        // A missing preference key yields the default.
        setValue(preferences.getBoolean(getKey(), getDefaultValue()));
    }

    public boolean getBooleanValue() {
        return getValue();
    }
}
