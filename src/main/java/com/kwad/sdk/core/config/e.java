package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringListConfigItem;
import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.ArrayList;
import java.util.List;

/** The scrambled name of ConfigHelper: its typed getters of a config item's value. */
public final class e {
    /** The hours and the most times of the prefs limiter (core.k.b); the tree names neither key, so each item is named after its getter. */
    private static final IntConfigItem EJ = new IntConfigItem("EJ", 0);
    private static final IntConfigItem EK = new IntConfigItem("EK", 0);
    /** The interstitial material preload: its size in KB (below 0 the whole file, 0 none) and its video cache kind; named after their getters. */
    private static final IntConfigItem Bd = new IntConfigItem("Bd", 0);
    private static final IntConfigItem Fk = new IntConfigItem("Fk", 0);
    /** The packages the event reporter asks the package component about, and the switch of its position-id events; named after their getters. */
    private static final StringListConfigItem AO = new StringListConfigItem("AO", new ArrayList<String>(0));
    private static final BoolConfigItem Fa = new BoolConfigItem("Fa", false);

    private e() {
    }

    public static int EJ() {
        return a(EJ);
    }

    public static int EK() {
        return a(EK);
    }

    public static int Bd() {
        return a(Bd);
    }

    public static int Fk() {
        return a(Fk);
    }

    public static List<String> AO() {
        return ConfigHelper.getConfigValue(AO);
    }

    public static boolean Fa() {
        return b(Fa);
    }

    public static int a(IntConfigItem item) {
        return ConfigHelper.getConfigValue(item);
    }

    public static boolean a(BoolConfigItem item) {
        return b(item);
    }

    public static Boolean b(BoolConfigItem item) {
        return ConfigHelper.getConfigValue(item);
    }

    /** The SDK's config as it stands (ConfigHelper.getConfig). */
    public static SdkConfigData EC() {
        return ConfigHelper.getConfig();
    }
}
