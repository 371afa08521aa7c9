package com.kwad.sdk.core.config.item;

import org.json.JSONObject;
import org.json.JSONException;

/** A text value (see StringConfigItem). */
public class PairConfigItem extends StringConfigItem {

    public PairConfigItem(String key) {
        super(key);
    }

    public PairConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    /** The pair is a JSON object holding the device's IMEI and OAID. */
    private String getPart(String name) {
        String value = getValue();
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            return new JSONObject(value).optString(name);
        } catch (JSONException e) {
            return "";
        }
    }

    public String getImei() {
        return getPart("imei");
    }

    public String getOaid() {
        return getPart("oaid");
    }
}
