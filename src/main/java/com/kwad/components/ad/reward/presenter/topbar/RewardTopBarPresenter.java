/*
 * Drives the top bar's countdown from a self-reposting one-second tick that starts on bind and is
 * removed on unbind. Each tick reads the shared page context. It hides the view while the end card
 * shows. Otherwise, when the timer is not paused and the duration is known, it recomputes the
 * seconds left from the played time.
 */
package com.kwad.components.ad.reward.presenter.topbar;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.HandlerUtils;

/**
 * The page's top bar: the seconds left of the video (for a reward page, of the reward time), counted each
 * second while the page's timer runs; it goes while the end card shows (a replay brings it back).
 */
public class RewardTopBarPresenter extends BasePresenter {
    private final AdTemplate adTemplate;
    private final boolean rewardPage;
    private TextView countdownView;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (rewardContext == null) {
                return;
            }
            if (rewardContext.isEndCardVisible()) {
                countdownView.setVisibility(View.GONE);
            } else if (!rewardContext.mTimerPaused && rewardContext.mDurationMs > 0) {
                // A reward page counts down to the shorter of the reward time and the video, and
                // other pages count the whole video.
                long totalMs = rewardPage ? Math.min(AdInfoUtils.getRewardTimeMs(AdInfoUtils.getAdInfo(adTemplate)), rewardContext.mDurationMs)
                        : rewardContext.mDurationMs;
                // Rounds up, so 1 ms left still shows 1. With 15000 ms total and 4200 ms played,
                // (10800 + 999) / 1000 gives 10; past the total, the count clamps to 0.
                long leftSeconds = Math.max(0, (totalMs - rewardContext.mPlayedMs + 999) / 1000);
                countdownView.setText(String.valueOf(leftSeconds));
                countdownView.setVisibility(View.VISIBLE);
            }
            // The tick keeps running while the view is hidden or paused, so a replay that hides
            // the end card brings the countdown back.
            HandlerUtils.postDelayed(this, 1000);
        }
    };

    public RewardTopBarPresenter(AdTemplate adTemplate, boolean rewardPage) {
        this.adTemplate = adTemplate;
        this.rewardPage = rewardPage;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        countdownView = findViewById(R.id.ksad_reward_top_countdown);
    }

    @Override
    public void onBind() {
        super.onBind();
        HandlerUtils.postDelayed(tick, 1000);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        HandlerUtils.removeCallbacks(tick);
    }
}
