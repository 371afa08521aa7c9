package com.kwad.components.ad.fullscreen.config;

/** Reads the fullscreen ad's config items. */
public final class FullscreenConfigReader {
    private FullscreenConfigReader() {
    }

    /** How many fullscreen ads may be shown a day. */
    public static int getMaxShowCount() {
        return FullscreenConfig.maxShowCountConfig.getIntValue();
    }

    /** The fullscreen config's switch (on when positive). */
    public static boolean isFullscreenEnabled() {
        return FullscreenConfig.fullscreenEnabledConfig.isSwitchOn();
    }
}
