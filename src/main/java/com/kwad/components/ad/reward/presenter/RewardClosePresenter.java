package com.kwad.components.ad.reward.presenter;

import android.view.View;

import com.kwad.sdk.R;

/** The page's close button: it shows when the video's play has ended, and closes the page. */
public class RewardClosePresenter extends PlayEndPagePresenter implements View.OnClickListener {
    private View closeButton;

    @Override
    public void onCreate() {
        super.onCreate();
        closeButton = findViewById(R.id.ksad_end_close_btn);
    }

    @Override
    public void onBind() {
        super.onBind();
        closeButton.setOnClickListener(this);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void onPlayEnd() {
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        rewardContext.finishPage();
    }
}
