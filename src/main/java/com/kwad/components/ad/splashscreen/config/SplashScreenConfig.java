package com.kwad.components.ad.splashscreen.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHelper;

/** The splash ad's config items; {@link ConfigHelper} loads them with the others. */
public final class SplashScreenConfig {
    @InvokeBy(invokerClass = ConfigHelper.class, methodId = "initConfigList")
    public static void init() {
    }
}
