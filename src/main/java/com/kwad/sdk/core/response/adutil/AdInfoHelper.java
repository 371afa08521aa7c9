package com.kwad.sdk.core.response.adutil;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The name most callers use for {@link AdInfoUtils}; its static getters are reached through it. */
public final class AdInfoHelper extends AdInfoUtils {

    private AdInfoHelper() {
    }

    /** Resolves a loaded template's ad info (its first ad, or an empty one). */
    public static AdInfo processTemplate(@Nullable AdTemplate adTemplate) {
        return getAdInfo(adTemplate);
    }
}
