package com.kwad.components.ad.reward;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.request.ResultCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

/** Loads the reward-video ads of the host's scene through the load manager and hands them over (or the error) on the main thread. */
public final class RewardAdLoader {
    /** The reward video's ad style in the request. */
    private static final int AD_STYLE_REWARD = 2;

    private RewardAdLoader() {
    }

    public static void loadRewardVideoAd(KsScene ksScene, @NonNull final KsLoadManager.RewardVideoAdListener listener) {
        if (!KsAdSDKImpl.get().isInitialized()) {
            postError(listener, NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg);
            return;
        }
        final SceneImpl scene = SceneImpl.covert(ksScene);
        scene.setAdStyle(AD_STYLE_REWARD);
        KsAdLoadManager.getInstance().loadAd(new AdRequestModel.Builder().setImpInfo(new ImpInfo(scene)).setResultCallback(new ResultCallback() {
            @Override
            public void onAdResult(@NonNull AdResultData adResultData, boolean fromCache) {
                final List<KsRewardVideoAd> ads = new ArrayList<>();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate == null) {
                        continue;
                    }
                    if (adTemplate.mAdScene == null) {
                        adTemplate.mAdScene = scene;
                    }
                    ads.add(new RewardVideoAdImpl(adTemplate, adResultData));
                }
                if (ads.isEmpty()) {
                    onError(NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg);
                    return;
                }
                HandlerUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        listener.onRewardVideoAdLoad(ads);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                postError(listener, code, msg);
            }
        }).build());
    }

    private static void postError(final KsLoadManager.RewardVideoAdListener listener, final int code, final String msg) {
        HandlerUtils.runOnUiThread(new BackgroundTask() {
            @Override
            public void doTask() {
                listener.onError(code, msg);
            }
        });
    }
}
