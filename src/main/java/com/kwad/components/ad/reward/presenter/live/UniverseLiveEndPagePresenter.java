package com.kwad.components.ad.reward.presenter.live;

import android.widget.TextView;

import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;

/** A live ad's end page: the end card names the live's author. */
public class UniverseLiveEndPagePresenter extends BasePresenter implements PlayEndPageListener {
    @Override
    public void onBind() {
        super.onBind();
        rewardContext.registerListener(this);
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public void onPlayEnd() {
        ((TextView) findViewById(R.id.ksad_end_card_title)).setText(
                AdInfoUtils.getAuthorName(AdInfoUtils.getAdInfo(rewardContext.mAdTemplate)));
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
