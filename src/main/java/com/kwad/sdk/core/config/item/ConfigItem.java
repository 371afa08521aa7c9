package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import com.kwad.sdk.core.config.ConfigStore;

import org.json.JSONObject;

/**
 * One SDK config value under its key: a default, the value read from the server's config JSON, and its
 * copy in the SDK's SharedPreferences. Each item registers itself with ConfigStore, which loads and saves it.
 */
public abstract class ConfigItem<T> {

    private final String key;
    private final T defaultValue;
    private volatile T value;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        ConfigStore.register(this);
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public abstract void loadFromJson(JSONObject json);

    public abstract void writeToEditor(SharedPreferences.Editor editor);

    public abstract void readFromPreferences(SharedPreferences preferences);
}
