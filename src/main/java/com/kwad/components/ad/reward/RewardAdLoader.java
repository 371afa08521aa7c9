package com.kwad.components.ad.reward;

import androidx.annotation.NonNull;

import com.kwad.components.ad.SceneAdLoader;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

/** Loads the reward-video ads of the host's scene through the load manager and hands them over (or the error) on the main thread. */
public final class RewardAdLoader {
    /** The reward video's ad style in the request. */
    private static final int AD_STYLE_REWARD = 2;

    private RewardAdLoader() {
    }

    public static void loadRewardVideoAd(KsScene ksScene, @NonNull final KsLoadManager.RewardVideoAdListener listener) {
        new SceneAdLoader<KsRewardVideoAd>(AD_STYLE_REWARD) {
            @Override
            protected KsRewardVideoAd newAd(AdTemplate adTemplate, AdResultData adResultData) {
                return new RewardVideoAdImpl(adTemplate, adResultData);
            }

            @Override
            protected void onAdLoad(List<KsRewardVideoAd> ads) {
                listener.onRewardVideoAdLoad(ads);
            }

            @Override
            protected void onLoadError(int code, String msg) {
                listener.onError(code, msg);
            }
        }.load(ksScene);
    }
}
