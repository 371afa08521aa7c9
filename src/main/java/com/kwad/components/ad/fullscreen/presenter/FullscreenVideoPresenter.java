/*
 * Shows a skip button once enough video has actually played. onBind posts showSkip after the skip
 * time, showSkip re-posts itself every 500 ms until mPlayedMs reaches it, and onUnbind cancels the
 * pending post. A click hides the button, passes the played position to the player bridge and
 * closes the page after a delay.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.view.View;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPlayPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.utils.HandlerUtils;

/** The fullscreen video's skip: it shows once the ad's skip time has played; a click skips to the video's end. */
public class FullscreenVideoPresenter extends BasePresenter implements View.OnClickListener {
    private View skipButton;

    private final Runnable showSkip = new Runnable() {
        @Override
        public void run() {
            // A shown end card stops the polling for good, so the button never appears.
            if (rewardContext == null || rewardContext.isEndCardVisible()) {
                return;
            }
            // Example: with a 5000 ms skip time and 3200 ms played at the first check, the button
            // waits for later polls until 5000 ms have played.
            if (rewardContext.mPlayedMs < skipShowTimeMs()) {
                HandlerUtils.postDelayed(this, 500); // time away from the page does not count
                return;
            }
            skipButton.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        skipButton = findViewById(R.id.ksad_fullscreen_skip);
    }

    @Override
    public void onBind() {
        super.onBind();
        skipButton.setOnClickListener(this);
        HandlerUtils.postDelayed(showSkip, skipShowTimeMs());
    }

    private long skipShowTimeMs() {
        return AdInfoUtils.getFullScreenSkipShowTimeMs(AdInfoUtils.getAdInfo(rewardContext.mAdTemplate));
    }

    @Override
    public void onClick(View view) {
        skipButton.setVisibility(View.GONE);
        if (rewardContext.mPlayerBridge != null) {
            rewardContext.mPlayerBridge.onVideoSkipToEnd(rewardContext.mPlayedMs);
        }
        RewardPlayPresenter.closeRewardWithDelay(rewardContext);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        HandlerUtils.removeCallbacks(showSkip);
    }
}
