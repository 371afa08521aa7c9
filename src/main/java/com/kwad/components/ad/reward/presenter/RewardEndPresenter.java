package com.kwad.components.ad.reward.presenter;

import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;

/** The page's end card: at the video's end the card with the ad's name covers the page and the action bar goes. */
public class RewardEndPresenter extends PlayEndPagePresenter {
    private View endCard;

    @Override
    public void onCreate() {
        super.onCreate();
        endCard = findViewById(R.id.ksad_reward_end_card);
    }

    @Override
    public void onBind() {
        super.onBind();
        ((TextView) findViewById(R.id.ksad_end_card_title)).setText(
                AdInfoUtils.getDisplayName(AdInfoUtils.getAdInfo(rewardContext.mAdTemplate)));
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onPlayEnd() {
        rewardContext.setEndCardShown(true);
        endCard.setVisibility(View.VISIBLE);
        findViewById(R.id.ksad_reward_action_bar).setVisibility(View.GONE);
    }
}
