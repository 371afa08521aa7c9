package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.listener.PlayEndPageListener;

/** A presenter of the reward page that takes over at the video's end: it is the page's listener while bound; lower priority comes first. */
public abstract class PlayEndPagePresenter extends BasePresenter implements PlayEndPageListener {
    @Override
    public void onBind() {
        super.onBind();
        rewardContext.registerListener(this);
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
