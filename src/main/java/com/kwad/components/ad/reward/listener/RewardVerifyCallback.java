package com.kwad.components.ad.reward.listener;

/** Hears that the reward page's reward was earned (see {@link com.kwad.components.ad.reward.RewardVerifyNotifier}). */
public interface RewardVerifyCallback {
    void onRewardVerify();
}
