/*
 * Declares three static integer config items with defaults 0, 5 and 0. init has an empty body; its
 * annotation names ConfigHelper's initConfigList as invoker, and calling it initialises the class
 * so the static items exist.
 */
package com.kwad.components.ad.fullscreen.config;

import app.util.codec.StringDecryptKt;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.u.boh.StringDecoder;

public final class FullscreenConfig {
    public static IntConfigItem fullscreenEnabledConfig = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 49), 0);
    public static IntConfigItem maxShowCountConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 31), 5);
    public static IntConfigItem showIntervalConfig = new IntConfigItem(StringDecoder.decryptString(new byte[]{}, 175), 0);

    @InvokeBy(
            invokerClass = ConfigHelper.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
