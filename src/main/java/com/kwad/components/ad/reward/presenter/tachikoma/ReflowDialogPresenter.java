package com.kwad.components.ad.reward.presenter.tachikoma;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.PlayEndPagePresenter;
import com.kwad.components.ad.reward.presenter.RewardActionBarPresenter;

/** When the ad asks for its reflow dialog, the video's end offers the ad once more on the confirm page; leaving opens it. */
public class ReflowDialogPresenter extends PlayEndPagePresenter {
    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    public void onPlayEnd() {
        final RewardPresenterContext context = rewardContext;
        RewardPresenterContext.showPage(context, RewardPresenter.createPageInfo(context, null), new RewardPresenter.Callback() {
            @Override
            public void onResult(boolean confirmed) {
                RewardActionBarPresenter.clickAd(context);
            }
        });
    }
}
