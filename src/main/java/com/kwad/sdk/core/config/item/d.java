package com.kwad.sdk.core.config.item;

/** The scrambled name of BoolConfigItem that the interstitial config items use. */
public class d extends BoolConfigItem {
    public d(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
