/*
 * Declares interstitial config items as static fields, each built from a key and a default value:
 * int items of type k with defaults 0, 1, 999 and 3, and one d item, jB, defaulting to false.
 * Calling the empty init(), marked as invoked by e's initConfigList, initializes the class and so
 * creates every field.
 */
package com.kwad.components.ad.interstitial.b;

import com.u.boh.StringDecoder;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.e;
import com.kwad.sdk.core.config.item.d;
import com.kwad.sdk.core.config.item.k;

/**
 * 插屏广告配置项定义
 */
public final class a {
    public static k jv = new k(StringDecoder.decryptString(new byte[]{}, 205), 0);
    public static k jw = new k(StringDecoder.decryptString(new byte[]{}, 83), 0);
    public static k jx = new k(StringDecoder.decryptString(new byte[]{}, 202), 1);
    public static k jy = new k(StringDecoder.decryptString(new byte[]{}, 52), 0);
    public static k jz = new k(StringDecoder.decode(new byte[]{}, 4), 999);
    public static k jA = new k(StringDecoder.decryptString(new byte[]{}, 225), 0);
    public static d jB = new d(StringDecoder.decode(new byte[]{}, 176), false);
    public static k jC = new k(StringDecoder.decryptString(new byte[]{}, 96), 0);
    public static k jD = new k(StringDecoder.decode(new byte[]{}, 136), 3);

    @InvokeBy(
            invokerClass = e.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
