/*
 * Sets up the splash ad's skip controls. J picks the top root, the preload tip and one of four
 * skip views, chosen by side through SplashHelper.isSkipOnRight and by a.cB between the plain and
 * circle variants. It then gives the skip view a countdown model and wires the view's callbacks to
 * DN. J must run first, since it assigns adInfo and skipView, which aJ, aK, the skip area and
 * onUnbind all use. Taps on the skip view and on the wider skip area both go through
 * reportSkipClick, and the skip view's completion callback ends the show only once no AdDialog is
 * showing.
 */
package com.kwad.components.ad.splashscreen.presenter;

import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.sdk.R;
import com.kwad.components.ad.splashscreen.SplashHelper;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.a;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.bv;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.view.display.DisplayUtils;
import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashSkipPresenter extends e implements com.kwad.sdk.core.i.c {

    private AdInfo adInfo;

    private SkipView skipView;
    private View skipArea;
    private TextView preloadTipsView;
    private boolean skipReported = false;
    private AdInfo.AdPreloadInfo preloadInfo;

    /**
     * skipSecond is the smaller of videoDisplaySecond and a.L(adInfo) when a.bc(adInfo) holds.
     * Otherwise it is imageDisplaySecond, or 5 when that is zero or negative. Example: video 8
     * with a.L 6 gives 6, and image 0 gives 5.
     */
    private SplashSkipViewModel createSkipModel() {
        SplashSkipViewModel skipViewModel = new SplashSkipViewModel();

        AdInfo.AdSplashInfo adSplashInfo = adInfo.adSplashInfo;
        int showDuration = 5;
        if (adSplashInfo.imageDisplaySecond > 0) {
            showDuration = adSplashInfo.imageDisplaySecond;
        }
        int videoShowDuration = Math.min(adSplashInfo.videoDisplaySecond, a.L(adInfo));
        skipViewModel.skipSecond = a.bc(adInfo) ? videoShowDuration : showDuration;
        return skipViewModel;
    }

    /**
     * The monitor and DN.onSkip are notified before the log is built. The record carries subType
     * and itemType 22 and actionType 1. Duration is set only when a timer helper exists, and the
     * payload holds the video position only when a video view exists.
     */
    private void reportSkipClick() {
        com.kwad.components.ad.splashscreen.monitor.a.lm().ah(DN.mAdTemplate);
        DN.onSkip();
        JSONObject jsonObject = new JSONObject();
        if (DN.mVideoView != null) {
            try {
                jsonObject.put(StringDecryptKt.decryptString(new byte[]{}, 62), DN.mVideoView.getCurrentPosition());
            } catch (JSONException e) {
                // A failed put is only printed, so the report still goes out, without the
                // position.
                com.kwad.sdk.core.d.c.printStackTrace(e);
            }
        }
        AdLogParamsBuilder logParamsBuilder = new AdLogParamsBuilder().setSubType(22);
        bv mTimerHelper = DN.mTimerHelper;
        if (mTimerHelper != null) {
            logParamsBuilder.getLog().duration = mTimerHelper.getTime();
        }
        logParamsBuilder.getLog().actionType = 1;
        logParamsBuilder.getLog().itemType = 22;
        AdLogRecord.report(DN.mAdTemplate, jsonObject, logParamsBuilder);
    }

    // Logs event 124 at most once per presenter.
    private synchronized void reportSkipVisibleOnce() {
        // synchronized keeps two callers from both passing this check and reporting twice.
        if (skipReported || skipView == null) {
            return;
        }
        // skipReported is set only when both a.cD and a.cE pass, so a call that fails them leaves
        // a later call free to report.
        if (a.cD(adInfo) && a.cE(adInfo)) {
            AdLogRecord.reportShowAction(DN.mAdTemplate, 124, null);
            skipReported = true;
        }
    }

    private void showTopRootView(AdInfo adInfo) {
        final boolean showOnRight = SplashHelper.isSkipOnRight(adInfo);
        int id = showOnRight ? R.id.ksad_splash_right_top_root
                : R.id.ksad_splash_left_top_root;
        // Only the chosen side's root is made visible; the other side's root is left as it was.
        findViewById(id).setVisibility(View.VISIBLE);
    }

    private static boolean shouldHideSkip(AdInfo adInfo) {
        return !a.cB(adInfo);
    }

    private void bindPreloadTips(AdInfo adInfo) {
        final boolean showOnRight = SplashHelper.isSkipOnRight(adInfo);
        preloadTipsView = findViewById(showOnRight ? R.id.ksad_splash_preload_right_tips
                : R.id.ksad_splash_preload_left_tips);
        preloadInfo = adInfo.adPreloadInfo;
        // The tip is shown only when preload info exists and StringUtils does not treat its text
        // as a null string.
        if (preloadInfo == null || StringUtils.isNullString(preloadInfo.preloadTips)) {
            preloadTipsView.setVisibility(View.GONE);
        } else {
            preloadTipsView.setVisibility(View.VISIBLE);
            preloadTipsView.setText(preloadInfo.preloadTips);
        }
    }

    private void bindSkipArea(AdInfo adInfo) {
        skipArea = findViewById(R.id.ksad_skip_view_area);
        // The area is shown only when a.cC passes and skipButtonPosition is 0. Any other position
        // hides it and attaches no listener.
        if (!a.cC(adInfo)
                || adInfo.adSplashInfo.skipButtonPosition != 0) {
            skipArea.setVisibility(View.GONE);
        } else {
            skipArea.setVisibility(View.VISIBLE);
            skipArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    reportSkipClick();
                }
            });
            // The two nested posts push the resize past work already queued for skipArea and then
            // for skipView.
            skipArea.post(new bg() {
                @Override
                public final void doTask() {
                    ((View) skipView).post(new bg() {
                        @Override
                        public final void doTask() {
                            int textWidth = skipView.W(35);
                            ViewGroup.LayoutParams layoutParams = skipArea.getLayoutParams();
                            // Width is the value from skipView.W(35) plus 66 dp in pixels. If
                            // dp2px gives 132, a value of 100 yields 232.
                            layoutParams.width = textWidth + DisplayUtils.dp2px(DN.mRootContainer.getContext(), 66f);
                            skipArea.setLayoutParams(layoutParams);
                        }
                    });

                }
            });

        }
    }

    @SuppressLint("")
    @Override
    public final void J() {
        super.J();
        com.kwad.sdk.core.d.c.d(StringDecoder.decodeString(new byte[]{}, 36), StringDecoder.decodeString(new byte[]{}, 16));
        adInfo = AdInfoHelper.getAdInfo(DN.mAdTemplate);

        showTopRootView(adInfo);

        bindPreloadTips(adInfo);

        // When a.cB fails, the plain skip view on the chosen side is used; otherwise the circle
        // one is.
        if (shouldHideSkip(adInfo)) {
            final boolean showOnRight = SplashHelper.isSkipOnRight(adInfo);
            int id = showOnRight ? R.id.ksad_splash_skip_right_view
                    : R.id.ksad_splash_skip_left_view;
            skipView = findViewById(id);
        } else {
            final boolean showOnRight = SplashHelper.isSkipOnRight(adInfo);
            int id = showOnRight ? R.id.ksad_splash_circle_skip_right_view
                    : R.id.ksad_splash_circle_skip_left_view;
            skipView = findViewById(id);
        }

        SplashSkipViewModel skipViewModel = createSkipModel();
        // skipView must be assigned before the model, the listener and bindSkipArea use it.
        skipView.a(skipViewModel, adInfo);
        skipView.setOnViewListener(new SkipView.a() {
            @Override
            public final void U(int skipLeftSecond) {
                DN.onCountdown(skipLeftSecond);
            }

            @Override
            public final void lt() {
                SplashSkipPresenter.this.reportSkipClick();
            }

            @Override
            public final void lu() {
                // Completion does not end the show directly; finishWhenIdle defers it while a
                // dialog is up.
                finishWhenIdle();
            }

        });
        bindSkipArea(adInfo);
        // Registration comes after adInfo and skipView are assigned, because aJ and aK dereference
        // both.
        DN.mVisibilityHelper.addVisibleListener(this);
    }

    @Override
    public final void aJ() {
        com.kwad.sdk.core.d.c.d(StringDecryptKt.decryptString(new byte[]{}, 220), StringDecryptKt.decryptString(new byte[]{}, 230));
        skipView.B(adInfo);
        // aJ can run many times, and the guard in reportSkipVisibleOnce keeps the report from
        // repeating.
        reportSkipVisibleOnce();
    }

    @Override
    public final void aK() {
        com.kwad.sdk.core.d.c.d(StringDecoder.decodeString(new byte[]{}, 242), StringDecoder.decodeString(new byte[]{}, 13));
        skipView.A(adInfo);
    }

    public final void finishWhenIdle() {
        DN.mRootContainer.post(new bg() {
            @Override
            public final void doTask() {
                // Re-check every second until the condition clears, then finish.
                if (AdDialog.isCurrentShowing()) {
                    // Reposting this same runnable means DN.onShowEnd runs only on the first check
                    // that finds no dialog.
                    DN.mRootContainer.postDelayed(this, 1000);
                } else {
                    DN.onShowEnd();
                }
            }
        });
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removal mirrors the addVisibleListener call in J.
        DN.mVisibilityHelper.removeVisibleListener(this);
        bw.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The null check covers an unbind where J never assigned skipView, and bG runs
                // from a task posted to the UI thread.
                if (skipView != null) {
                    skipView.bG();
                }

            }

        });
    }
}
