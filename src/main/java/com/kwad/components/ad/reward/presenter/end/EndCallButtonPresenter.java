/*
 * Shows a call button on the reward ad's end screen and turns a tap on it into an ad click. When
 * the end screen appears, one of two buttons is picked by screen orientation, given text taken
 * from the ad template, and a show event is reported. A tap goes through AdClickDispatcher, and
 * only its success callback reports the click with touch coordinates and notifies the reward
 * listener. onCreate must run first, because it looks up both buttons that every later step uses,
 * and onUnbind hides both again.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.report.RewardClickReporter;
import com.kwad.components.core.convert.click.AdClickDispatcher;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.adutil.AdTemplateHelper;
import com.u.boh.StringDecoder;

public final class EndCallButtonPresenter extends BasePresenter
        implements View.OnClickListener, EndPresenterCallback {

    private TextView leftCallButton;

    private TextView rightCallButton;

    /**
     * Sends one show event for the call button, using the template and extra report data shared
     * through the presenter context.
     */
    private void reportCallButtonShow() {
        final RewardPresenterContext rewardPresenterContext = callerContext;
        AdLogRecord.reportElementShow(
                rewardPresenterContext.mAdTemplate,
                17,
                rewardPresenterContext.mReportExtData);
    }

    private void bindCallButtons() {
        final String citeTelephone = AdTemplateHelper.getCallButtonText(callerContext.mAdTemplate);
        // Portrait uses the left button, landscape the right one
        if (callerContext.mScreenOrientation == 1) {
            // Any orientation value other than 1 takes the right-hand branch, and the unused
            // button is hidden, so this method never leaves both buttons showing.
            rightCallButton.setVisibility(View.GONE);
            leftCallButton.setText(citeTelephone);
            leftCallButton.setVisibility(View.VISIBLE);
            leftCallButton.setOnClickListener(this);
        } else {
            leftCallButton.setVisibility(View.GONE);
            rightCallButton.setText(citeTelephone);
            rightCallButton.setVisibility(View.VISIBLE);
            rightCallButton.setOnClickListener(this);
        }

        // The show event is sent on every bind, so each onEndShow that is not skipped reports
        // exactly once.
        reportCallButtonShow();
    }

    /**
     * Runs only from the dispatcher's success callback, so a dispatch that never calls back leaves
     * no click report; the touch coordinates come from the root container.
     */
    private void reportTouchClick() {
        RewardClickReporter.reportClick(
                callerContext.mAdTemplate,
                StringDecoder.decode(new byte[]{}, 121),
                StringDecoder.decode(new byte[]{}, 232),
                new AdLogParamsBuilder()
                        .setSizeSpec(callerContext.mRootContainer.getTouchCoords())
                        .setKind(39),
                callerContext.mReportExtData
        );
    }

    private void notifyAdClick() {
        callerContext.rewardAdListener.onAdClicked();
    }

    @Override
    public final void onBind() {
        super.onBind();
    }

    @Override
    public final void onEndShow() {
        // When the end screen is marked hidden, neither button is set up, and both keep whatever
        // visibility onUnbind or the layout gave them.
        if (callerContext.playEndHidden) {
            return;
        }

        bindCallButtons();
    }

    @Override
    public final void onClick(View v) {
        // Taps from any other view are ignored, and the dispatch is marked as a manual click
        // rather than an automatic one.
        if (v == leftCallButton || v == rightCallButton) {
            AdClickDispatcher.dispatch(new AdClickDispatcher.Builder(v.getContext())
                    .setAdTemplate(callerContext.mAdTemplate)
                    .setApkDownloadHelper(callerContext.mApkDownloadHelper)
                    .setAutoClick(false)
                    .setClickPosition(1)
                    .setCallback(new AdClickDispatcher.Callback() {
                @Override
                public final void onAdClicked() {
                    reportTouchClick();
                    notifyAdClick();
                }
                    }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        leftCallButton = this.findViewById(R.id.ksad_end_left_call_btn);
        rightCallButton = this.findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        // Hiding both buttons means the next bind starts with none shown; click listeners set
        // earlier stay attached.
        leftCallButton.setVisibility(View.GONE);
        rightCallButton.setVisibility(View.GONE);
    }
}
