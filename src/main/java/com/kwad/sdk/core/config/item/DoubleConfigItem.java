/*
 * Stores a Double config value. SharedPreferences has no double type, so the value is persisted as
 * its raw 64-bit pattern under a long key.
 */
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class DoubleConfigItem extends ConfigItem<Double> {

    public DoubleConfigItem(String key) {
        this(key, 0d);
    }

    public DoubleConfigItem(String key, Double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void loadFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(json.optDouble(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        // doubleToLongBits keeps the exact value, e.g. 0.1 round-trips through longBitsToDouble
        // unchanged, which storing it as a float would not.
        editor.putLong(getKey(), Double.doubleToLongBits(getValue()));
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        setValue(Double.longBitsToDouble(preferences.getLong(getKey(), Double.doubleToLongBits(getDefaultValue()))));
    }

}
