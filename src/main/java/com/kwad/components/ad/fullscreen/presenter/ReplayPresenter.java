package com.kwad.components.ad.fullscreen.presenter;

import android.view.View;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;

/** The end card's replay: the card goes and the video plays again from its start. */
public class ReplayPresenter extends BasePresenter implements View.OnClickListener {
    @Override
    public void onBind() {
        super.onBind();
        findViewById(R.id.ksad_end_card_replay).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (rewardContext.mPlayer == null) {
            return;
        }
        findViewById(R.id.ksad_reward_end_card).setVisibility(View.GONE);
        findViewById(R.id.ksad_reward_action_bar).setVisibility(View.VISIBLE);
        rewardContext.setEndCardShown(false);
        rewardContext.mTimerPaused = false; // a skip to the end paused the page's timer
        rewardContext.mIsPlayEnded = false;
        rewardContext.mPlayedMs = 0;
        rewardContext.mPlayer.getPlayer().seekTo(0);
        rewardContext.mPlayer.resume();
    }
}
