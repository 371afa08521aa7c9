package com.kwad.components.ad.fullscreen;

import android.app.Activity;
import android.content.Intent;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The fullscreen-video ad handed to the host: showing it opens {@link FullscreenVideoActivity} on the ad. */
public final class FullScreenVideoAdImpl implements KsFullScreenVideoAd, AdTemplateHolder {
    static final String EXTRA_AD_ID = "ad_id";
    private static final Map<String, FullScreenVideoAdImpl> SHOWING = new ConcurrentHashMap<>();

    private final AdTemplate adTemplate;
    private final AdResultData adResultData;
    private FullScreenVideoAdInteractionListener listener;

    public FullScreenVideoAdImpl(AdTemplate adTemplate, AdResultData adResultData) {
        this.adTemplate = adTemplate;
        this.adResultData = adResultData;
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    AdResultData getAdResultData() {
        return adResultData;
    }

    FullScreenVideoAdInteractionListener getListener() {
        return listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
        SHOWING.put(adTemplate.getUniqueId(), this);
        Intent intent = new Intent(activity, FullscreenVideoActivity.class);
        intent.putExtra(EXTRA_AD_ID, adTemplate.getUniqueId());
        activity.startActivity(intent);
    }

    /** The shown ad the page's intent names; it is handed out once. */
    static FullScreenVideoAdImpl take(String adId) {
        return adId == null ? null : SHOWING.remove(adId);
    }
}
