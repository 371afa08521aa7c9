package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHelper;

/** The readable name of the interstitial config items, which stand in {@link com.kwad.components.ad.interstitial.b.a}. */
public final class InterstitialConfig {
    @InvokeBy(invokerClass = ConfigHelper.class, methodId = "initConfigList")
    public static void init() {
        com.kwad.components.ad.interstitial.b.a.init();
    }
}
