package com.kwad.components.core.load;

import com.kwad.sdk.core.response.model.AdTemplate;

/** A candidate ad of a scene's ad list, as the ad-play listeners get it. */
public class AdInfo2 extends com.kwad.components.core.ad.AdInfo {
    public AdInfo2(long creativeId, AdTemplate adTemplate) {
        super(creativeId, adTemplate);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
