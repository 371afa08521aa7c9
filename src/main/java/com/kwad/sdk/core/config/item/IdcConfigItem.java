/*
 * Holds an IdcConfigNode parsed from the object under its key. It writes the node's data JSON back
 * to preferences as text and parses that text again when loading.
 */
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import com.kwad.sdk.core.network.idc.model.IdcConfigNode;

import org.json.JSONException;
import org.json.JSONObject;

/** The IDC config node under its key, kept in the preferences as JSON text. */
public class IdcConfigItem extends ConfigItem<IdcConfigNode> {
    public IdcConfigItem(String key) {
        super(key, null);
    }

    /**
     * A null object is ignored, so a missing or non-object key keeps the previous node.
     */
    private void setJson(JSONObject json) {
        if (json != null) {
            IdcConfigNode node = new IdcConfigNode();
            node.parseJson(json);
            setValue(node);
        }
    }

    @Override
    public void loadFromJson(JSONObject json) {
        if (json != null) {
            setJson(json.optJSONObject(getKey()));
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        // With no node or no data, nothing is put under the key.
        if (getValue() != null && getValue().data != null) {
            editor.putString(getKey(), getValue().data.toString());
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        // Stored text that fails to parse is swallowed, and the node stays as it was.
        String text = preferences.getString(getKey(), null);
        if (text != null) {
            try {
                setJson(new JSONObject(text));
            } catch (JSONException ignored) {
            }
        }
    }
}
