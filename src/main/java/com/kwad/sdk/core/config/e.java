package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.response.model.SdkConfigData;

/** The scrambled name of ConfigHelper: its typed getters of a config item's value. */
public final class e {
    /** The hours and the most times of the prefs limiter (core.k.b); the tree names neither key, so each item is named after its getter. */
    private static final IntConfigItem EJ = new IntConfigItem("EJ", 0);
    private static final IntConfigItem EK = new IntConfigItem("EK", 0);

    private e() {
    }

    public static int EJ() {
        return a(EJ);
    }

    public static int EK() {
        return a(EK);
    }

    public static int a(IntConfigItem item) {
        return ConfigHelper.getConfigValue(item);
    }

    public static Boolean b(BoolConfigItem item) {
        return ConfigHelper.getConfigValue(item);
    }

    /** The SDK's config as it stands (ConfigHelper.getConfig). */
    public static SdkConfigData EC() {
        return ConfigHelper.getConfig();
    }
}
