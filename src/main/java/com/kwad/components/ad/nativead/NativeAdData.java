package com.kwad.components.ad.nativead;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdTemplate;

/** One native ad handed to the host, over its ad template. */
public final class NativeAdData implements KsNativeAd, AdTemplateHolder {
    private final AdTemplate adTemplate;

    public NativeAdData(@NonNull AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
