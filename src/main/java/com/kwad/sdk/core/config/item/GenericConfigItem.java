package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** A value of the caller's type, read from the config JSON only (not kept in the preferences). */
public class GenericConfigItem<T> extends ConfigItem<T> {

    public GenericConfigItem(String key) {
        super(key, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            try {
                setValue((T) json.opt(getKey()));
            } catch (ClassCastException e) {
                setValue(getDefaultValue());
            }
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
    }
}
