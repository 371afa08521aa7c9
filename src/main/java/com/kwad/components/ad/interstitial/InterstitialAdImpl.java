package com.kwad.components.ad.interstitial;

import android.app.Activity;
import android.content.Context;

import com.kwad.components.ad.fullscreen.FullScreenVideoAdImpl;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * The interstitial ad handed to the host: the tree has no interstitial page, so showing it opens the fullscreen-video
 * page on the ad; its show and close are counted in the daily counters ({@link com.kwad.components.ad.interstitial.c.b},
 * the show also in {@link com.kwad.components.ad.interstitial.d.a}).
 */
public final class InterstitialAdImpl implements KsInterstitialAd, AdTemplateHolder {
    private final AdTemplate adTemplate;
    private final AdResultData adResultData;

    public InterstitialAdImpl(AdTemplate adTemplate, AdResultData adResultData) {
        this.adTemplate = adTemplate;
        this.adResultData = adResultData;
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    @Override
    public void showInterstitialAd(Activity activity, final AdInteractionListener listener) {
        final Context context = activity.getApplicationContext();
        new FullScreenVideoAdImpl(adTemplate, adResultData).showFullScreenVideoAd(activity, new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                com.kwad.components.ad.interstitial.c.b.k(context);
                com.kwad.components.ad.interstitial.d.a.m(context);
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                com.kwad.components.ad.interstitial.c.b.l(context);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
