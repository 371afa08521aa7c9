package com.kwad.sdk.api;

import android.app.Activity;

/** A loaded full-screen video ad, handed to {@link KsLoadManager.FullScreenVideoAdListener#onFullScreenVideoAdLoad}; the host shows its page. */
public interface KsFullScreenVideoAd {

    void showFullScreenVideoAd(Activity activity, FullScreenVideoAdInteractionListener listener);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onPageDismiss();
    }
}
