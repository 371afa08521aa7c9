package com.kwad.components.ad.interstitial;

import androidx.annotation.NonNull;

import com.kwad.components.ad.SceneAdLoader;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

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
        new SceneAdLoader<KsInterstitialAd>(AD_STYLE_INTERSTITIAL) {
            @Override
            protected KsInterstitialAd newAd(AdTemplate adTemplate, AdResultData adResultData) {
                InterstitialRealTimeReporter.reportAdTemplate(adTemplate);
                return com.kwad.components.ad.interstitial.a.a.s(adTemplate) ? new InterstitialAdImpl(adTemplate, adResultData) : null;
            }

            @Override
            protected void onAdLoad(List<KsInterstitialAd> ads) {
                listener.onInterstitialAdLoad(ads);
            }

            @Override
            protected void onRequestError(int code) {
                for (NetworkError error : NetworkError.values()) {
                    if (error.errorCode == code) {
                        InterstitialRealTimeReporter.reportNetworkError(error);
                    }
                }
            }

            @Override
            protected void onLoadError(int code, String msg) {
                listener.onError(code, msg);
            }
        }.load(ksScene);
    }
}
