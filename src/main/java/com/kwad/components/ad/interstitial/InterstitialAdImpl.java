package com.kwad.components.ad.interstitial;

import android.app.Activity;
import android.content.Context;

import com.kwad.components.ad.fullscreen.FullScreenVideoAdImpl;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * The interstitial ad handed to the host: the tree has no interstitial page, so showing it opens the fullscreen-video
 * page on the ad; its show and close are counted in the daily counters ({@link com.kwad.components.ad.interstitial.c.b},
 * the show also in {@link com.kwad.components.ad.interstitial.d.a}). Its show and page close reach the lifecycle
 * listeners (the push manager) as that page's do.
 */
public final class InterstitialAdImpl implements KsInterstitialAd, AdTemplateHolder {
    private final AdTemplate adTemplate;
    private final FullScreenVideoAdImpl page;

    public InterstitialAdImpl(AdTemplate adTemplate, AdResultData adResultData) {
        this.adTemplate = adTemplate;
        page = new FullScreenVideoAdImpl(adTemplate, adResultData);
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    @Override
    public boolean supportPushAd() {
        return page.supportPushAd();
    }

    @Override
    public void addLifecycleListener(AdLifecycleListener lifecycleListener) {
        page.addLifecycleListener(lifecycleListener);
    }

    @Override
    public void removeLifecycleListener(AdLifecycleListener lifecycleListener) {
        page.removeLifecycleListener(lifecycleListener);
    }

    @Override
    public void showInterstitialAd(Activity activity, final AdInteractionListener listener) {
        final Context context = activity.getApplicationContext();
        page.showFullScreenVideoAd(activity, new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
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
