/*
 * Shows a minutes-and-seconds countdown on the reward landing page. When the count reaches zero,
 * it replaces the time with decoded text and asks the RewardComponents component to verify the
 * reward. onCreate looks up the tip views; onBind registers an activity lifecycle listener, loads
 * the starting seconds from ConfigHelper.getAwiValue and calls updateTipView, which starts the
 * once-per-second runnable unless the ad template already records a reward verification. The
 * listener and the runnable share mIsPaused, so ticks stop while the activity is paused, and
 * onUnbind unregisters the listener and removes the pending runnable.
 */
package com.kwad.components.core.page.reward;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u.boh.StringDecoder;
import com.kwad.components.ad.api.RewardComponents;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.utils.UiThreadUtils;

public final class RewardCountdownPresenter extends BaseRewardPresenter {
    private TextView mColonText;
    private LinearLayout mTipLayout;
    private TextView mDescText;
    private TextView mMinuteText;
    private TextView mSecondText;
    /**
     * Remaining seconds, split by formatMinutes and formatSeconds into the two display parts and
     * decremented after each tick.
     */
    private int mCountdownSeconds;
    private boolean mIsPaused = false;
    private boolean mRewardNotified = false;

    /**
     * Runs on the UI thread and reschedules itself every 1000 ms while seconds remain; the
     * finished branch schedules nothing, so the countdown stops there.
     */
    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public final void run() {
            // While the activity is paused, check again later without counting down
            if (mIsPaused) {
                UiThreadUtils.runOnUiThreadDelay(this, 500);
                return;
            }
            // Example: starting from 2, the time shows 2 at bind and again on the first tick, 1 on
            // the second tick, and the third tick takes this finished branch.
            if (mCountdownSeconds <= 0) {
                mDescText.setText(StringDecryptKt.decryptString(new byte[]{}, 3));
                mMinuteText.setVisibility(View.GONE);
                mColonText.setVisibility(View.GONE);
                mSecondText.setVisibility(View.GONE);
                RewardComponents rewardComponents = ComponentsManager.get(RewardComponents.class);
                if (rewardComponents != null && !mRewardNotified) {
                    rewardComponents.notifyRewardVerify();
                }
            } else {
                updateTime();
                UiThreadUtils.runOnUiThreadDelay(this, 1000);
            }
            mCountdownSeconds--;
        }
    };

    private final ActivityLifecycleListener mActivityListener = new ActivityLifecycleAdapter() {
        @Override
        public final void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            mIsPaused = false;
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            mIsPaused = true;
        }
    };

    private void updateTipView() {
        mTipLayout.setVisibility(View.VISIBLE);
        // If the reward was already verified, the time views are hidden and no countdown is
        // scheduled, so the runnable never runs for this bind.
        if (mWebViewPresenter.mAdTemplate.mRewardVerifyCalled) {
            mDescText.setText(StringDecoder.decode(new byte[]{}, 212));
            mMinuteText.setVisibility(View.GONE);
            mColonText.setVisibility(View.GONE);
            mSecondText.setVisibility(View.GONE);
        } else {
            updateTime();
            UiThreadUtils.runOnUiThreadDelay(mCountdownRunnable, 1000);
        }
    }

    private void updateTime() {
        mMinuteText.setText(formatMinutes());
        mSecondText.setText(formatSeconds());
    }

    /**
     * Minutes come from integer division by 60; values below 10 get a decoded prefix prepended, so
     * 125 seconds gives 2 appended to that prefix while 650 seconds gives "10" directly.
     */
    private String formatMinutes() {
        int minutes = mCountdownSeconds / 60;
        if (minutes >= 10) {
            return minutes + "";
        } else {
            return new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 165)).append(minutes).toString();
        }
    }

    private String formatSeconds() {
        // Seconds are the remainder after minutes, so 125 seconds leaves 5, which takes the
        // prefixed branch, while 130 leaves 10 and is returned as is.
        int seconds = mCountdownSeconds % 60;
        if (seconds >= 10) {
            return seconds + "";
        } else {
            return new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 137)).append(seconds).toString();
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Registered before the countdown starts so pause and resume events reach mIsPaused from
        // the first tick onward.
        ActivityLifecycleManager.getInstance().registerListener(mActivityListener);
        mCountdownSeconds = ConfigHelper.getAwiValue();
        updateTipView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mTipLayout = findViewById(R.id.ksad_reward_land_page_open_tip);
        mDescText = findViewById(R.id.ksad_reward_land_page_open_desc);
        mMinuteText = findViewById(R.id.ksad_reward_land_page_open_minute);
        mColonText = findViewById(R.id.ksad_reward_land_page_open_colon);
        mSecondText = findViewById(R.id.ksad_reward_land_page_open_second);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        ActivityLifecycleManager.getInstance().unregisterListener(mActivityListener);
        // Removing the pending runnable stops further ticks after unbind, including the 500 ms
        // retries scheduled while paused.
        UiThreadUtils.removeUiThreadRunnable(mCountdownRunnable);
    }
}
