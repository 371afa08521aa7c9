package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

/** A view of the reward page built in code: {@link #bind} hands it the ad's data; its content goes where the page puts it. */
public abstract class BaseRewardView {
    protected RewardData mRewardData;

    public abstract ViewGroup getContentView();

    public final void bind(RewardData rewardData) {
        onBind(rewardData);
    }

    protected void onBind(RewardData rewardData) {
        mRewardData = rewardData;
    }
}
