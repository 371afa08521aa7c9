package com.kwad.sdk.api;

import android.app.Activity;

/** A reward-video ad of the SDK's public API; the host listens to its interaction through the listener below. */
public interface KsRewardVideoAd {

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onRewardVerify();

        /** An extra reward the page's task earned, by its type. */
        void onExtraRewardVerify(int extraRewardType);

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoSkipToEnd(long playedMs);
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    /** Opens the ad's page from the activity. */
    void showRewardVideoAd(Activity activity);
}
