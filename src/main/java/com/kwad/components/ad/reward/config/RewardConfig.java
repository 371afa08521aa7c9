/*
 * Declares the reward-ad settings as static config items, each built from a key produced by a
 * decoding call and a default value used when no configured value applies. The items come in four
 * kinds: int, bool, float and string. Most defaults are zero, false, 0.0f or an empty string; the
 * non-zero ones are 15, 3000 and 1. The class keeps no other state. Callers read the public static
 * fields directly.
 */
package com.kwad.components.ad.reward.config;

import app.util.codec.StringDecryptKt;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.u.boh.StringDecoder;

public final class RewardConfig {
    /**
     * Each item pairs its key with the default passed as the second argument, so changing a
     * default here changes behaviour wherever no configured value overrides it.
     */
    public static IntConfigItem firstIntConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 18), 0);
    public static IntConfigItem secondIntConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 115), 15);
    public static IntConfigItem thirdIntConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 32), 0);
    public static BoolConfigItem firstBoolConfig = new BoolConfigItem(StringDecryptKt.decryptString(new byte[]{}, 72), false);
    public static StringConfigItem firstStringConfig = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 140), "");
    public static StringConfigItem secondStringConfig = new StringConfigItem(
        StringDecoder.decode(new byte[]{}, 197), "");
    public static IntConfigItem fourthIntConfig = new IntConfigItem(
        StringDecoder.decode(new byte[]{}, 165), 0);
    public static IntConfigItem fifthIntConfig = new IntConfigItem(
        StringDecoder.decode(new byte[]{}, 145), 0);
    public static IntConfigItem sixthIntConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 18), 0);
    public static IntConfigItem seventhIntConfig = new IntConfigItem(
        StringDecoder.decode(new byte[]{}, 211), 3000);
    public static IntConfigItem eighthIntConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 55), 1);
    public static FloatConfigItem floatConfig = new FloatConfigItem(
        StringDecoder.decode(new byte[]{}, 174), 0.0f);
    public static BoolConfigItem secondBoolConfig = new BoolConfigItem(StringDecryptKt.decryptString(new byte[]{}, 32), false);
    public static IntConfigItem ninthIntConfig = new IntConfigItem(
        StringDecoder.decode(new byte[]{}, 171), 0);
    public static BoolConfigItem thirdBoolConfig = new BoolConfigItem(StringDecryptKt.decryptString(new byte[]{}, 157), false);
    public static IntConfigItem tenthIntConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 186), 0);
    public static BoolConfigItem fourthBoolConfig = new BoolConfigItem(
        StringDecoder.decode(new byte[]{}, 132), false);
    public static BoolConfigItem fifthBoolConfig = new BoolConfigItem(
        StringDecoder.decode(new byte[]{}, 69), false);

    /**
     * The body is empty. Calling it still forces this class to initialise, so every static item
     * above is constructed at that moment. The annotation records ConfigHelper's initConfigList as
     * its caller.
     */
    @InvokeBy(
        invokerClass = ConfigHelper.class,
        methodId = "initConfigList"
    )
    public static void init() {
    }
}
