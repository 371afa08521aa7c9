package com.kwad.components.ad.fullscreen;

import android.app.Activity;

import com.kwad.components.ad.PageOpeningAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The fullscreen-video ad handed to the host: showing it opens {@link FullscreenVideoActivity} on the ad. */
public final class FullScreenVideoAdImpl extends PageOpeningAd<KsFullScreenVideoAd.FullScreenVideoAdInteractionListener>
        implements KsFullScreenVideoAd {
    private static final Map<String, PageOpeningAd<FullScreenVideoAdInteractionListener>> SHOWING = new ConcurrentHashMap<>();

    public FullScreenVideoAdImpl(AdTemplate adTemplate, AdResultData adResultData) {
        super(adTemplate, adResultData, FullscreenVideoActivity.class, SHOWING);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, FullScreenVideoAdInteractionListener listener) {
        show(activity, listener);
    }

    /** The shown ad the page's intent names; it is handed out once. */
    static FullScreenVideoAdImpl take(String adId) {
        return adId == null ? null : (FullScreenVideoAdImpl) SHOWING.remove(adId);
    }
}
