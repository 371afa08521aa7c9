package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.mvp.Presenter;

/**
 * A presenter of the reward-video page. Its presenters read the page's state under six names;
 * all six hold the one {@link RewardPresenterContext} the page binds.
 */
public class BasePresenter extends Presenter {
    public RewardPresenterContext callerContext;
    public RewardPresenterContext mCallerContext;
    public RewardPresenterContext rewardContext;
    public RewardPresenterContext mRewardContext;
    public RewardPresenterContext presenterContext;
    public RewardPresenterContext mPresenterContext;
    /** The page's ad. */
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;

    @Override
    public void onBind() {
        super.onBind();
        RewardPresenterContext context = (RewardPresenterContext) getCallerContext();
        callerContext = context;
        mCallerContext = context;
        rewardContext = context;
        mRewardContext = context;
        presenterContext = context;
        mPresenterContext = context;
        mAdTemplate = context == null ? null : context.mAdTemplate;
    }
}
