package com.kwad.components.ad.fullscreen;

import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** One fullscreen-video page: its ad, whether it may turn to landscape, and whether its action bar comes late. */
public class FullscreenPage {
    private final AdTemplate adTemplate;
    private final boolean landscapeSupported;
    /** The action bar joins with the native presenters (after the TK choice) rather than first. */
    public boolean deferActionBar;

    public FullscreenPage(AdTemplate adTemplate, boolean landscapeSupported) {
        this.adTemplate = adTemplate;
        this.landscapeSupported = landscapeSupported;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public AdInfo getAdInfo() {
        return AdInfoUtils.getAdInfo(adTemplate);
    }

    public boolean isLandscapeSupported() {
        return landscapeSupported;
    }
}
