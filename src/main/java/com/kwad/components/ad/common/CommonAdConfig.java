package com.kwad.components.ad.common;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

/** The config items shared by all ad types; {@link ConfigHelper} loads them with the others. */
public final class CommonAdConfig {
    public static final IntConfigItem bannerAdNum = new IntConfigItem("bannerAdNum", 1);
    public static final BoolConfigItem bannerVideoPreCache = new BoolConfigItem("bannerVideoPreCache", true);
    /** Video pre-cache size in KB when the ad response names none. */
    public static final IntConfigItem videoPreCacheSize = new IntConfigItem("videoPreCacheSize", 800);
    public static final BoolConfigItem cacheDedup = new BoolConfigItem("cacheDedup", true);
    /** Seconds after a mini-program jump before the background check; 0 turns it off. */
    public static final IntConfigItem smallAppBackgroundCheckDelay = new IntConfigItem("smallAppBackgroundCheckDelay", 5);

    @InvokeBy(invokerClass = ConfigHelper.class, methodId = "initConfigList")
    public static void init() {
    }
}
