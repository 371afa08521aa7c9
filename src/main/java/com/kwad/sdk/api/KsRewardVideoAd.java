package com.kwad.sdk.api;

import android.app.Activity;

/** A reward-video ad of the SDK's public API; the host listens to its interaction through the listener below. */
public interface KsRewardVideoAd {

    void showRewardVideoAd(Activity activity, RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onRewardVerify();

        /** An extra reward the page's task earned, by its type. */
        void onExtraRewardVerify(int extraRewardType);

        void onPageDismiss();
    }
}
