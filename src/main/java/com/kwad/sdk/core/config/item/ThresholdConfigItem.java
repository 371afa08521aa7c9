package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

/** A JSON-object config value declared without a key (see JsonConfigItem). */
public class ThresholdConfigItem extends JsonConfigItem {

    public int getIntForKey(String key) {
        JSONObject json = getValue();
        return json == null ? 0 : json.optInt(key);
    }
}
