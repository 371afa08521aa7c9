package com.kwad.sdk.api;

import android.app.Activity;

/** A loaded interstitial ad, handed to {@link KsLoadManager.InterstitialAdListener#onInterstitialAdLoad}; the host shows it over its activity. */
public interface KsInterstitialAd {

    void showInterstitialAd(Activity activity, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClosed();
    }
}
