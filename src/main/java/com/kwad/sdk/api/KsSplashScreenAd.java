package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A loaded splash ad, handed to {@link KsLoadManager.SplashScreenAdListener#onSplashScreenAdLoad}; the host shows its view. */
public interface KsSplashScreenAd {

    /** The splash page for this ad; the host adds it full screen and hears the page's events. */
    View getView(Context context, SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();
    }
}
