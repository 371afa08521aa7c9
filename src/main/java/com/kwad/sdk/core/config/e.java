package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.response.model.SdkConfigData;

/** The scrambled name of ConfigHelper: its typed getters of a config item's value. */
public final class e {
    private e() {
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
