package com.kwad.sdk.core.config.item;

/** A text value (see StringConfigItem). */
public class PairConfigItem extends StringConfigItem {

    public PairConfigItem(String key) {
        super(key);
    }

    public PairConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
