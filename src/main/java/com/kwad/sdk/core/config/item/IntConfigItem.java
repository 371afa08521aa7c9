/*
 * Stores an Integer config value, set from the config JSON only when its key exists and persisted
 * as a SharedPreferences int.
 */
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class IntConfigItem extends ConfigItem<Integer> {

    public IntConfigItem(String key) {
        this(key, 0);
    }

    public IntConfigItem(String key, Integer defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void loadFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            // optInt accepts numeric strings and truncates decimals, e.g. 2.9 becomes 2. A present
            // value it cannot convert resets the item to the default.
            setValue(json.optInt(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        editor.putInt(getKey(), getValue());
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        setValue(preferences.getInt(getKey(), getDefaultValue()));
    }

    public int getIntValue() {
        return getValue();
    }

    /** A switch given as a number: on when positive. */
    public boolean isSwitchOn() {
        // Zero and negatives count as off: -1 and 0 are off, 1 is on.
        return getIntValue() > 0;
    }
}
