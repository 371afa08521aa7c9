package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * The page's main part for a back press: while the video plays (and the ad may be skipped) a back press skips
 * to the end instead of leaving; once the end shows, a back press leaves the page.
 */
public class PresenterHost extends BasePresenter {
    private final AdTemplate adTemplate;
    private final boolean rewardPage;
    private final boolean backDisabled;

    public PresenterHost(AdTemplate adTemplate, boolean rewardPage, boolean backDisabled) {
        this.adTemplate = adTemplate;
        this.rewardPage = rewardPage;
        this.backDisabled = backDisabled;
    }

    /** Whether the back press was taken here. */
    public boolean onBackPressed() {
        if (rewardContext == null || rewardContext.isEndCardVisible()) {
            return backDisabled;
        }
        if (!rewardPage && rewardContext.mPlayer != null) {
            RewardPlayPresenter.closeRewardWithDelay(rewardContext);
        }
        return true;
    }
}
