/*
 * Shows a remaining-seconds task banner on the reward web page and counts it down once per second,
 * copying each remaining value into the shared RewardTaskManager singleton. onBind reads the
 * threshold time from the ad info, stores it in the manager and calls showRewardTask, which fills
 * the text and schedules the runnable. onCreate must run first so the views exist. At zero, the
 * runnable marks the task completed in the manager and hides the banner 500 ms later.
 */
package com.kwad.components.core.page.reward;

import app.util.codec.StringDecryptKt;

import android.view.View;
import android.widget.TextView;

import com.u.boh.StringDecoder;
import com.kwad.components.core.task.RewardTaskManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.utils.UiThreadUtils;

public final class RewardTaskPresenter extends BaseRewardPresenter {
    private TextView mRewardTaskText;
    private View mRewardTaskLayout;
    private int mRewardTaskCount;

    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public final void run() {
            // Pause state is read from RewardTaskManager; while it reports paused, the runnable
            // polls every 500 ms without counting.
            if (RewardTaskManager.getInstance().isPaused()) {
                UiThreadUtils.runOnUiThreadDelay(this, 500);
                return;
            }
            if (mRewardTaskCount > 0) {
                mRewardTaskText.setText(String.format(
                        StringDecryptKt.decryptString(new byte[]{}, 104), mRewardTaskCount));
                // Example: from 3, successive ticks show 3, 2, 1 while the manager is set to 2, 1,
                // 0, and the fourth tick takes the completion branch.
                mRewardTaskCount--;
                RewardTaskManager.getInstance().setRemainingTime(mRewardTaskCount);
                UiThreadUtils.runOnUiThreadDelay(this, 1000);
            } else {
                mRewardTaskText.setText(StringDecoder.decode(new byte[]{}, 51));
                UiThreadUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        mRewardTaskLayout.setVisibility(View.GONE);
                    }
                }, 500);
                RewardTaskManager.getInstance().setTaskCompleted(true);
            }
        }
    };

    private void showRewardTask() {
        // If either view was not found, no countdown is scheduled, so the manager keeps the
        // initial remaining time and never receives the completed flag.
        if (mRewardTaskLayout != null && mRewardTaskText != null) {
            mRewardTaskText.setText(String.format(
                    StringDecoder.decode(new byte[]{}, 71), mRewardTaskCount));
            mRewardTaskLayout.setVisibility(View.VISIBLE);
            UiThreadUtils.runOnUiThreadDelay(mCountdownRunnable, 1000);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        mRewardTaskCount = AdInfoUtils.getRewardTaskThresholdTime(
                AdInfoHelper.getAdInfo(mWebViewPresenter.mAdTemplate));
        RewardTaskManager.getInstance().setRemainingTime(mRewardTaskCount);
        showRewardTask();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mRewardTaskLayout = findViewById(R.id.ksad_web_reward_task_layout);
        mRewardTaskText = findViewById(R.id.ksad_web_reward_task_text);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Stops pending ticks; the delayed hide runnable is a separate anonymous object and is not
        // removed here.
        UiThreadUtils.removeUiThreadRunnable(mCountdownRunnable);
    }
}
