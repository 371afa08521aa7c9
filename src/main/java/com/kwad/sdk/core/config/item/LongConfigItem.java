/*
 * Stores a Long config value, set from the config JSON only when its key is present and persisted
 * as a SharedPreferences long.
 */
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class LongConfigItem extends ConfigItem<Long> {

    public LongConfigItem(String key) {
        this(key, 0L);
    }

    public LongConfigItem(String key, Long defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void loadFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            // optLong truncates a fractional number, e.g. 1.5 becomes 1. A present value it cannot
            // convert resets the item to the default rather than keeping the current value.
            setValue(json.optLong(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        editor.putLong(getKey(), getValue());
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        setValue(preferences.getLong(getKey(), getDefaultValue()));
    }

    public long getLongValue() {
        return getValue();
    }
}
