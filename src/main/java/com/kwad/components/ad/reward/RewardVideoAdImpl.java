package com.kwad.components.ad.reward;

import android.app.Activity;

import com.kwad.components.ad.PageOpeningAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The reward-video ad handed to the host: showing it opens {@link RewardVideoActivity} on the ad. */
public final class RewardVideoAdImpl extends PageOpeningAd<KsRewardVideoAd.RewardAdInteractionListener> implements KsRewardVideoAd {
    private static final Map<String, PageOpeningAd<RewardAdInteractionListener>> SHOWING = new ConcurrentHashMap<>();

    public RewardVideoAdImpl(AdTemplate adTemplate, AdResultData adResultData) {
        super(adTemplate, adResultData, RewardVideoActivity.class, SHOWING);
    }

    @Override
    public void showRewardVideoAd(Activity activity, RewardAdInteractionListener listener) {
        show(activity, listener);
    }

    /** The shown ad the page's intent names; it is handed out once. */
    static RewardVideoAdImpl take(String adId) {
        return adId == null ? null : (RewardVideoAdImpl) SHOWING.remove(adId);
    }
}
