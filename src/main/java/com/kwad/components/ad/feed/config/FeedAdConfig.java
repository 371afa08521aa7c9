/*
 * Declares two feed ad config entries, a flag defaulting to false and a count defaulting to 0,
 * built when the class loads. The empty init method exists so that calling it forces that load.
 */
package com.kwad.components.ad.feed.config;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

public final class FeedAdConfig {

    /**
     * 由配置列表初始化时调用，用于触发本类静态配置项的加载
     */
    @InvokeBy(
            invokerClass = ConfigHelper.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }

    /**
     * Both keys are decoded once, during static initialization.
     */
    public static BoolConfigItem clickGuideEnabled = new BoolConfigItem(StringDecoder.decode(new byte[]{}, 123), false);
    public static IntConfigItem clickGuideShowCount = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 245), 0);
}
