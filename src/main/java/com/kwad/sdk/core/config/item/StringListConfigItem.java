/*
 * Converts between a JSON array and a list of strings. toList builds a fresh ArrayList from either
 * the config JSON or the stored preference text.
 */
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A list of strings: a JSON array in the config, kept in the preferences as that array's text. */
public class StringListConfigItem extends ConfigItem<List<String>> {

    public StringListConfigItem(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }

    public List<String> getStringList() {
        return getValue();
    }

    @Override
    public void loadFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            // A key whose value is not an array yields an empty list rather than keeping the old
            // one.
            setValue(toList(json.optJSONArray(getKey())));
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        editor.putString(getKey(), new JSONArray(getValue()).toString());
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        if (text == null) {
            return;
        }
        try {
            setValue(toList(new JSONArray(text)));
        } catch (Exception e) {
            // Stored text that fails to parse falls back to the default list.
            setValue(getDefaultValue());
        }
    }

    private List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optString turns each element into text, e.g. [1,true] becomes ["1","true"].
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
