package com.kwad.components.ad.reward.presenter;

import android.view.View;

import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.sdk.R;

/** The page's close button: it shows when the video's play has ended, and closes the page. */
public class RewardClosePresenter extends BasePresenter implements PlayEndPageListener, View.OnClickListener {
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
        rewardContext.registerListener(this);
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
    public int compareTo(Object other) {
        return getPriority() - ((PlayEndPageListener) other).getPriority();
    }

    @Override
    public void onClick(View view) {
        rewardContext.finishPage();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        rewardContext.unregisterListener(this);
    }
}
