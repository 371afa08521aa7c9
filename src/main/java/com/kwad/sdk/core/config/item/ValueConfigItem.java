/*
 * Adds nothing of its own; both constructors pass their arguments straight to StringConfigItem.
 */
package com.kwad.sdk.core.config.item;

/** A text value (see StringConfigItem). */
public class ValueConfigItem extends StringConfigItem {

    public ValueConfigItem(String key) {
        super(key);
    }

    public ValueConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
