package com.kwad.components.ad.common;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHelper;

/** The config items shared by all ad types; {@link ConfigHelper} loads them with the others. */
public final class CommonAdConfig {
    @InvokeBy(invokerClass = ConfigHelper.class, methodId = "initConfigList")
    public static void init() {
    }
}
