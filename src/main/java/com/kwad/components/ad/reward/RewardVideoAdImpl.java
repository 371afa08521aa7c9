package com.kwad.components.ad.reward;

import android.app.Activity;
import android.content.Intent;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The reward-video ad handed to the host: showing it opens {@link RewardVideoActivity} on the ad. */
public final class RewardVideoAdImpl implements KsRewardVideoAd, AdTemplateHolder {
    static final String EXTRA_AD_ID = "ad_id";
    private static final Map<String, RewardVideoAdImpl> SHOWING = new ConcurrentHashMap<>();

    private final AdTemplate adTemplate;
    private final AdResultData adResultData;
    private RewardAdInteractionListener listener;

    public RewardVideoAdImpl(AdTemplate adTemplate, AdResultData adResultData) {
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

    RewardAdInteractionListener getListener() {
        return listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, RewardAdInteractionListener listener) {
        this.listener = listener;
        SHOWING.put(adTemplate.getUniqueId(), this);
        Intent intent = new Intent(activity, RewardVideoActivity.class);
        intent.putExtra(EXTRA_AD_ID, adTemplate.getUniqueId());
        activity.startActivity(intent);
    }

    /** The shown ad the page's intent names; it is handed out once. */
    static RewardVideoAdImpl take(String adId) {
        return adId == null ? null : SHOWING.remove(adId);
    }
}
