package com.kwad.sdk.core.config.item;

/** The scrambled name of IntConfigItem that the interstitial config items use. */
public class k extends IntConfigItem {
    public k(String key, int defaultValue) {
        super(key, defaultValue);
    }
}
