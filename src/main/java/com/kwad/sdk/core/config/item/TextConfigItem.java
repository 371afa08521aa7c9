package com.kwad.sdk.core.config.item;

/** A text value (see StringConfigItem). */
public class TextConfigItem extends StringConfigItem {

    public TextConfigItem(String key) {
        super(key);
    }

    public TextConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
