package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ScreenUtils2;

/**
 * The page's main part for a back press: while the video plays (and the ad may be skipped) a back press skips
 * to the end instead of leaving; once the end shows, a back press leaves the page. A reward video that never
 * started leaves by the page's own check, and a fullscreen ad that intercepts back (portrait) asks on its
 * back-press presenter first.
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
        if (rewardPage ? !rewardContext.mIsPlayStarted : AdExtHelper.isBackPressInterceptEnabled(AdInfoUtils.getAdInfo(adTemplate))
                && ScreenUtils2.isOrientationPortrait()) {
            return false;
        }
        if (!rewardPage && rewardContext.mPlayer != null) {
            RewardPlayPresenter.closeRewardWithDelay(rewardContext);
        }
        return true;
    }
}
