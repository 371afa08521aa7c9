package com.kwad.components.ad.reward.presenter.platdetail;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPlayPresenter;
import com.kwad.components.ad.reward.webview.RewardFrameListener;

/**
 * An app ad's download at the page's end frame: when the video's end frame is ready, the page goes on to the
 * ad's app (deep link, store or installed app) as RewardPlayPresenter decides.
 */
public class DownloadDialogPresenter extends BasePresenter implements RewardFrameListener {
    @Override
    public void onBind() {
        super.onBind();
        rewardContext.mFrameListeners.add(this);
    }

    @Override
    public void onFrameReady() {
        RewardPlayPresenter.handleAppDownload(rewardContext);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        rewardContext.mFrameListeners.remove(this);
    }
}
