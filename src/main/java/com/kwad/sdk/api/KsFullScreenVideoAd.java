package com.kwad.sdk.api;

import android.app.Activity;

/** A fullscreen-video ad of the SDK's public API: the host shows it over its activity and hears its page through the listener. */
public interface KsFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onSkippedVideo();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    /** Opens the ad's page from the activity. */
    void showFullScreenVideoAd(Activity activity);
}
