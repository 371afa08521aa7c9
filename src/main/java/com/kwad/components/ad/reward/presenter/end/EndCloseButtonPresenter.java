/*
 * Fades in a close button on the reward ad's end screen and handles taps on it. onBind records
 * whether the ad is a deep-task ad. onEndShow then runs a shared Runnable either at once or after
 * the context's delay, and that Runnable shows the button only while the activity is alive and
 * closing is not blocked for a deep-task ad. A tap either closes the playable through
 * RewardManager, when the playable came from one of four pendant or action-bar sources, or hands
 * off to the reward-end check. onUnbind hides the button and cancels any pending delayed show.
 */
package com.kwad.components.ad.reward.presenter.end;

import com.u.boh.StringDecoder;

import android.view.View;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPlayPresenter;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.utils.HandlerUtils;

public final class EndCloseButtonPresenter extends BasePresenter
        implements View.OnClickListener, EndPresenterCallback {

    private View closeButton;
    private boolean isDeepTaskAd;
    /**
     * Kept as a single field so the same instance that is posted can later be removed in onUnbind.
     */
    private final Runnable closeRunnable = new Runnable() {
        @Override
        public final void run() {
            // Only touch the view while the hosting activity is still alive
            if (getActivity() != null && !getActivity().isFinishing()) {
                fadeInCloseButton();
            }
        }
    };

    private void fadeInCloseButton() {
        Logger.d(StringDecoder.decode(new byte[]{}, 138),
                StringDecoder.decode(new byte[]{}, 154) + callerContext.closeBlocked
                        + StringDecoder.decode(new byte[]{}, 110) + isDeepTaskAd);
        // Both conditions must hold to keep the button hidden; a blocked close on an ordinary ad,
        // or a deep-task ad whose close is not blocked, still shows it.
        if (callerContext.closeBlocked && isDeepTaskAd) {
            return;
        }

        closeButton.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 first, so the fade always runs from fully transparent to opaque over
        // 500 ms, even if an earlier show left it at 1.
        closeButton.setAlpha(0.0F);
        closeButton.animate().alpha(1.0F).setDuration(500L).start();
    }

    @Override
    public final void onBind() {
        super.onBind();

        isDeepTaskAd = AdExtHelper.isDeepTaskAd(AdInfoHelper.getAdInfo(callerContext.mAdTemplate));
    }

    @Override
    public final void onEndShow() {
        if (callerContext.playEndHidden) {
            return;
        }

        // A delay of 0 runs the Runnable synchronously on the calling thread; any other value
        // posts it to the UI thread, so 3000 shows the button about three seconds later.
        if (callerContext.closeButtonDelayMs == 0L) {
            closeRunnable.run();
        } else {
            HandlerUtils.runOnUiThreadDelay(closeRunnable, callerContext.closeButtonDelayMs);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == closeButton) {
            final PlayableSource source = callerContext.getPlayableSource();
            // A null source, or any source outside these four, falls through to the reward-end
            // check.
            if (source != null && (source.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO)
                    || source.equals(PlayableSource.PENDANT_CLICK_AUTO)
                    || source.equals(PlayableSource.PENDANT_AUTO)
                    || source.equals(PlayableSource.ACTIONBAR_CLICK))
            ) {
                RewardManager.getInstance().closePlayable();
            } else {
                RewardPlayPresenter.onRewardEndedCheck(callerContext);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        closeButton = this.findViewById(R.id.ksad_end_close_btn);
        closeButton.setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        closeButton.setVisibility(View.GONE);
        // Removing the callback keeps a delayed show from making the button visible again after
        // unbind.
        HandlerUtils.removeCallbacks(closeRunnable);
    }
}
