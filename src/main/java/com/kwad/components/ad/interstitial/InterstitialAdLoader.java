package com.kwad.components.ad.interstitial;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.components.core.request.ResultCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.api.KsInterstitialAd;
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

/**
 * Loads the interstitial ads of the host's scene through the load manager, preloads each ad's material
 * ({@link com.kwad.components.ad.interstitial.a.a}; an ad whose material fails is not handed on) and hands the ads
 * (or the error) over on the main thread.
 */
public final class InterstitialAdLoader {
    /** The interstitial's ad style in the request: the tree names none, so it is the next style after the banner's 5. */
    private static final int AD_STYLE_INTERSTITIAL = 6;

    private InterstitialAdLoader() {
    }

    public static void loadInterstitialAd(KsScene ksScene, @NonNull final KsLoadManager.InterstitialAdListener listener) {
        if (!KsAdSDKImpl.get().isInitialized()) {
            postError(listener, NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg);
            return;
        }
        final SceneImpl scene = SceneImpl.covert(ksScene);
        scene.setAdStyle(AD_STYLE_INTERSTITIAL);
        KsAdLoadManager.getInstance().loadAd(new AdRequestModel.Builder().setImpInfo(new ImpInfo(scene)).setResultCallback(new ResultCallback() {
            @Override
            public void onAdResult(@NonNull AdResultData adResultData, boolean fromCache) {
                final List<KsInterstitialAd> ads = new ArrayList<>();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate == null) {
                        continue;
                    }
                    if (adTemplate.mAdScene == null) {
                        adTemplate.mAdScene = scene;
                    }
                    InterstitialRealTimeReporter.reportAdTemplate(adTemplate);
                    if (com.kwad.components.ad.interstitial.a.a.s(adTemplate)) {
                        ads.add(new InterstitialAdImpl(adTemplate, adResultData));
                    }
                }
                if (ads.isEmpty()) {
                    onError(NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg);
                    return;
                }
                HandlerUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        listener.onInterstitialAdLoad(ads);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                for (NetworkError error : NetworkError.values()) {
                    if (error.errorCode == code) {
                        InterstitialRealTimeReporter.reportNetworkError(error);
                    }
                }
                postError(listener, code, msg);
            }
        }).build());
    }

    private static void postError(final KsLoadManager.InterstitialAdListener listener, final int code, final String msg) {
        HandlerUtils.runOnUiThread(new BackgroundTask() {
            @Override
            public void doTask() {
                listener.onError(code, msg);
            }
        });
    }
}
