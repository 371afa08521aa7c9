package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

/**
 * Config items of the offline components: the AdWayne player's lowest Android version and its switch, the Obiwan log component's switch. The tree names
 * no key for them, so each item is named after its field.
 */
public final class c {
    public static final IntConfigItem azc = new IntConfigItem("azc", 0);
    public static final BoolConfigItem ayZ = new BoolConfigItem("ayZ", false);
    /** The Obiwan log component's switch. */
    public static final BoolConfigItem axE = new BoolConfigItem("axE", false);

    private c() {
    }
}
