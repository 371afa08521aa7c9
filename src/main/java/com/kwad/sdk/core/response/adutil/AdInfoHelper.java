package com.kwad.sdk.core.response.adutil;

/** The name most callers use for {@link AdInfoUtils}; its static getters are reached through it. */
public final class AdInfoHelper extends AdInfoUtils {

    private AdInfoHelper() {
    }
}
