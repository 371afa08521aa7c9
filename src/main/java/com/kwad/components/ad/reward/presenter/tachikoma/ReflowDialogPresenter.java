package com.kwad.components.ad.reward.presenter.tachikoma;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardActionBarPresenter;

/** When the ad asks for its reflow dialog, the video's end offers the ad once more on the confirm page; leaving opens it. */
public class ReflowDialogPresenter extends BasePresenter implements PlayEndPageListener {
    @Override
    public void onBind() {
        super.onBind();
        rewardContext.registerListener(this);
    }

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

    @Override
    public int compareTo(Object other) {
        return getPriority() - ((PlayEndPageListener) other).getPriority();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        rewardContext.unregisterListener(this);
    }
}
