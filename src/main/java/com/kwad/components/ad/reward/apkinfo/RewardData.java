package com.kwad.components.ad.reward.apkinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

/** The ad a reward page's view or card is bound to. */
public class RewardData {
    private final AdTemplate adTemplate;

    private RewardData(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public static RewardData fromAdTemplate(AdTemplate adTemplate) {
        return new RewardData(adTemplate);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
