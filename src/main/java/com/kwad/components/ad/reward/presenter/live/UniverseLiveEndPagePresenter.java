package com.kwad.components.ad.reward.presenter.live;

import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.PlayEndPagePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;

/** A live ad's end page: the end card names the live's author. */
public class UniverseLiveEndPagePresenter extends PlayEndPagePresenter {
    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public void onPlayEnd() {
        ((TextView) findViewById(R.id.ksad_end_card_title)).setText(
                AdInfoUtils.getAuthorName(AdInfoUtils.getAdInfo(rewardContext.mAdTemplate)));
    }
}
