/*
 * A StringConfigItem under another name with the same constructors, plus IntPairConfig, a nested
 * BaseModel of two int values.
 */
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseModel;

/** A text value (see StringConfigItem). */
public class TextConfigItem extends StringConfigItem {

    public TextConfigItem(String key) {
        super(key);
    }

    public TextConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    public static class IntPairConfig extends BaseModel {
        public int firstValue;
        public int secondValue;
    }
}
