package com.kwad.components.ad.fullscreen.presenter.exchange;

import android.view.View;

import com.kwad.components.ad.fullscreen.cache.ShowRecordStore;
import com.kwad.components.ad.reward.presenter.PlayEndPagePresenter;
import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

/**
 * The fullscreen exchange: at the video's end, while today's exchanges stay under the daily cap, the end card
 * offers the next ad the page loaded; the offer counts as a show, and a click opens that ad.
 */
public class FullscreenExchangePresenter extends PlayEndPagePresenter implements View.OnClickListener {
    private AdTemplate nextAd;

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public void onPlayEnd() {
        if (rewardContext.mAdResultData == null || !ShowRecordStore.canShow(getContext(), rewardContext.mAdTemplate)) {
            return;
        }
        List<AdTemplate> templates = rewardContext.mAdResultData.getAdTemplateList();
        int index = templates.indexOf(rewardContext.mAdTemplate);
        if (index + 1 >= templates.size()) {
            return;
        }
        nextAd = templates.get(index + 1);
        ShowRecordStore.recordShow(getContext());
        View exchangeView = findViewById(R.id.ksad_fullscreen_exchange);
        exchangeView.setVisibility(View.VISIBLE);
        exchangeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        AdClickHandler.handleClick(new AdClickHandler.ClickParams(getContext(), nextAd));
    }
}
