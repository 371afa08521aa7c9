/*
 * Drives the reward icon and the deep-task countdown text on the reward ad's end screen. onBind
 * registers a listener with the RewardVerifyNotifier singleton and shows the icon layout and, for
 * deep-task templates, the deep-task view. onUnbind removes that listener and hides the views, so
 * the two calls must stay paired. When the end screen shows, deep browse or interaction tasks
 * without a granted reward get one of two countdown texts, while other ads with a granted reward
 * get clickable icons. Reward verification on a deep-task ad swaps in the third text, and icon
 * taps go through AdClickDispatcher before being reported and passed to the reward listener.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardVerifyNotifier;
import com.kwad.components.ad.reward.listener.RewardVerifyCallback;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.report.RewardClickReporter;
import com.kwad.components.core.convert.click.AdClickDispatcher;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.u.boh.StringDecoder;

public final class EndRewardTaskPresenter extends BasePresenter
        implements View.OnClickListener, EndPresenterCallback {

    // its texts were hidden: the decoder stand-in's tokens keep their places
    private static final String[] countDownTexts = {StringDecoder.token(0), StringDecoder.token(1), StringDecoder.token(2)};

    /**
     * Made visible at bind time but given a click listener only in showRewardIcons, so until then
     * it shows without reacting to taps.
     */
    private ViewGroup rewardIconLayout;
    private ImageView rewardIcon;
    private ViewGroup deepTaskView;
    private TextView countDownText;

    /**
     * Called from onBind; each change here is undone in onUnbind, which removes this same listener
     * instance.
     */
    private void bindRewardVerify() {
        RewardVerifyNotifier.getInstance().addListener(mRewardVerifyListener);

        rewardIconLayout.setVisibility(View.VISIBLE);
        deepTaskView.setVisibility(
                RewardPresenterContext.isDeepTaskEnabled(callerContext.mAdTemplate)
                        ? View.VISIBLE
                        : View.GONE);
    }

    /**
     * Held in a field so onUnbind can remove the exact instance that bindRewardVerify added.
     */
    private final RewardVerifyCallback mRewardVerifyListener = new RewardVerifyCallback() {

        @Override
        public final void onRewardVerify() {
            // The deep-task check is repeated here because the listener is registered for every
            // ad, not only for deep-task ones.
            if (RewardPresenterContext.isDeepTaskEnabled(callerContext.mAdTemplate)) {
                showCountDownText();
            }
        }
    };

    /**
     * Each view is null-checked on its own, so a layout lacking one still shows the other;
     * onUnbind, by contrast, touches both without checks.
     */
    private void showRewardIcons() {
        if (rewardIcon != null) {
            rewardIcon.setVisibility(View.VISIBLE);
            rewardIcon.setOnClickListener(this);
        }
        if (rewardIconLayout != null) {
            rewardIconLayout.setOnClickListener(this);
            rewardIconLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showCountDownText() {
        // Index 2 is used once the reward is verified; indexes 0 and 1 serve the state before the
        // reward is granted.
        countDownText.setText(countDownTexts[2]);
    }

    /**
     * Unlike the call-button report, this one passes null for both string arguments and uses a
     * different kind, then tells the reward listener directly.
     */
    private void notifyAdClick() {
        RewardClickReporter.reportClick(
                callerContext.mAdTemplate,
                null,
                null,
                new AdLogParamsBuilder()
                        .setSizeSpec(callerContext.mRootContainer.getTouchCoords())
                        .setKind(41),
                callerContext.mReportExtData
        );
        callerContext.rewardAdListener.onAdClicked();
    }

    @Override
    public final void onBind() {
        super.onBind();

        bindRewardVerify();
    }

    @Override
    public final void onEndShow() {
        if (callerContext.playEndHidden) {
            // With the end screen hidden, the deep-task view is hidden only when the ad has a
            // landing page; otherwise it keeps the visibility set at bind time.
            if (AdInfoUtils.isLandingPageAvailable(AdInfoHelper.getAdInfo(callerContext.mAdTemplate))) {
                deepTaskView.setVisibility(View.GONE);
            }
            return;
        }

        // Deep browse and interaction tasks never get the icons here; if their reward is already
        // granted, the countdown text is left unchanged.
        if (RewardPresenterContext.isDeepBrowseTask(callerContext.mAdTemplate)
                || RewardPresenterContext.isDeepInteractionTask(callerContext.mAdTemplate)) {
            if (!callerContext.isRewardGranted()) {
                // The context flag picks the text: true takes index 1, false takes index 0.
                countDownText.setText((callerContext.useSecondCountDownText
                        ? countDownTexts[1]
                        : countDownTexts[0])
                );
            }
        } else if (callerContext.isRewardGranted()) {
            showRewardIcons();
        }
    }

    @Override
    public final void onClick(View v) {
        // Both the icon and its surrounding layout route to the same dispatch, which is marked as
        // a manual click.
        if (v == rewardIcon || v == rewardIconLayout) {
            AdClickDispatcher.dispatch(new AdClickDispatcher.Builder(v.getContext())
                    .setAdTemplate(callerContext.mAdTemplate)
                    .setApkDownloadHelper(callerContext.mApkDownloadHelper)
                    .setAutoClick(false)
                    .setClickPosition(2)
                    .setCallback(new AdClickDispatcher.Callback() {
                @Override
                public final void onAdClicked() {
                    notifyAdClick();
                }
                    }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        rewardIconLayout = this.findViewById(R.id.ksad_end_reward_icon_layout);
        rewardIcon = this.findViewById(R.id.ksad_end_reward_icon);
        deepTaskView = this.findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
        countDownText = this.findViewById(R.id.ksad_reward_deep_task_count_down_playend);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        RewardVerifyNotifier.getInstance().removeListener(mRewardVerifyListener);

        // Hiding all three views resets the end screen, so the next bind or end show decides their
        // visibility afresh.
        rewardIconLayout.setVisibility(View.GONE);
        rewardIcon.setVisibility(View.GONE);
        deepTaskView.setVisibility(View.GONE);
    }
}
