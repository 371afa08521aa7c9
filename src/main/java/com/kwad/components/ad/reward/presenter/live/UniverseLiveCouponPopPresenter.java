/*
 * On bind, shows the pop-up and listens for its clicks only when the ad carries a live stream id.
 * A click takes the same path as the action bar's ad click.
 */
package com.kwad.components.ad.reward.presenter.live;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardActionBarPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdExtHelper;

/** A live ad's pop-up over the page: the live's stream; a click on it opens the ad. */
public class UniverseLiveCouponPopPresenter extends BasePresenter implements View.OnClickListener {
    @Override
    public void onBind() {
        super.onBind();
        String liveStreamId = AdExtHelper.getLiveStreamInfo(com.kwad.sdk.core.response.adutil.AdInfoUtils.getAdInfo(rewardContext.mAdTemplate));
        // With no id, the pop-up keeps its layout visibility and gets no listener, so it never
        // opens the ad.
        if (liveStreamId == null || liveStreamId.isEmpty()) {
            return;
        }
        TextView pop = findViewById(R.id.ksad_live_pop);
        pop.setVisibility(View.VISIBLE);
        pop.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        RewardActionBarPresenter.clickAd(rewardContext);
    }
}
