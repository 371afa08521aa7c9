package com.kwad.components.ad.banner;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The banner ad handed to the host: the first ad of the load's result that has image or video material. */
public final class BannerAdImpl implements KsBannerAd, AdTemplateHolder {
    private final AdTemplate adTemplate;

    public BannerAdImpl(@NonNull AdResultData adResultData) {
        adTemplate = (AdTemplate) BannerAdLoader.getValidTemplates(null, adResultData.getAdTemplateList()).get(0);
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
