/*
 * Decides what happens when a reward video ends, is skipped or is closed, and drives the
 * follow-up: confirmation pages, reward verification, skipping to the end card, finishing the page
 * and an app-open attempt after a skip. Every method is static and works on a
 * RewardPresenterContext. They read its flags, played time and duration, and call its player
 * bridge, player and frame listeners. handlePlayEnd and onRewardEndedCheck are the decision entry
 * points. They fan out to skipAndFinish, closeRewardWithDelay, showRewardPage or showRewardDialog,
 * which end in finishPage. The static lastClickTime throttles handleAppDownload across every
 * context in the process.
 */
package com.kwad.components.ad.reward.presenter;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.RewardPageHelper;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.helper.RewardActivityHelper;
import com.kwad.components.ad.reward.player.RewardPlayer;
import com.kwad.components.ad.reward.titlebar.TitleBarTracker;
import com.kwad.components.ad.reward.webview.RewardFrameListener;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.Consumer2;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardPlayPresenter {
    /**
     * Time of the last accepted handleAppDownload call, in elapsedRealtime milliseconds. It is
     * static, so one throttle window covers all contexts.
     */
    private static long lastClickTime;

    /**
     * True when the template matches the playable-by-user config flag for its ad info. This is one
     * of the conditions that route play-end handling to the guarded path.
     */
    private static boolean isAdPlayableByUser(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return AdInfoHelper.matchesConfig(adTemplate, RewardConfig2.isPlayableByUserEnabled(adInfo));
    }

    private static boolean isAdEndCardRequired(AdTemplate adTemplate) {
        return AdInfoHelper.isEndCardNeeded(adTemplate);
    }

    /**
     * Reports whether reward skip confirmation is enabled. Callers combine it with a hidden end
     * card to decide whether a confirmation page is shown.
     */
    private static boolean isPlayableAdType(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return AdInfoUtils.isRewardSkipConfirmEnabled(adInfo);
    }

    /**
     * Handles a close or end request during playback. Before playback starts, it delegates to
     * handleSkipVideo. After that, it logs progress, then takes one of two paths. The guarded path
     * (playable by user, end card required, or played time below the reward time) may show a
     * confirmation page first. The reward-earned path verifies the reward before leaving.
     */
    public static void handlePlayEnd(final RewardPresenterContext rewardPresenterContext, boolean z) {
        AdTemplate mAdTemplate = rewardPresenterContext.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(mAdTemplate);

        if (!rewardPresenterContext.mIsPlayStarted) {
            handleSkipVideo(rewardPresenterContext);
            return;
        }

        // Progress is logged before any branching, so every started play reports duration and
        // played seconds here.
        reportPlayProgress(rewardPresenterContext);

        boolean needsConfirmDialog = !rewardPresenterContext.isEndCardVisible()
                && isPlayableAdType(rewardPresenterContext.mAdTemplate);

        // With a reward time of 15000 ms and 10000 ms played, the last clause is true and this
        // branch runs even for an ordinary ad. At 20000 ms played, only the two config checks can
        // select it.
        if (isAdPlayableByUser(mAdTemplate) || isAdEndCardRequired(mAdTemplate) ||
                rewardPresenterContext.mPlayedMs < AdInfoUtils.getRewardTimeMs(adInfo)) {

            if (needsConfirmDialog) {
                showRewardPage(rewardPresenterContext, new RewardPresenter.Callback() {
                    @Override
                    public final void onResult(boolean z) {
                        super.onResult(z);
                        // After the page answers, config picks the exit whatever the answer was.
                        // Playable-by-user finishes at once, an enabled end card skips and
                        // finishes, and otherwise the end card is shown and RewardPageHelper is
                        // told that play ended.
                        if (RewardConfig2.isPlayableByUserEnabled(adInfo)) {
                            rewardPresenterContext.finishPage();
                        } else if (AdInfoUtils.isRewardVideoEndCardEnabled(adInfo)) {
                            closeRewardPage(rewardPresenterContext);
                        } else {
                            closeRewardWithDelay(rewardPresenterContext);
                            RewardPageHelper.onPlayEnd(rewardPresenterContext);
                        }
                    }
                });
            } else if (AdInfoUtils.isRewardVideoEndCardEnabled(adInfo)) {
                skipAndFinish(rewardPresenterContext);
            } else {
                closeRewardWithDelay(rewardPresenterContext);
                RewardPageHelper.onPlayEnd(rewardPresenterContext);
            }
        } else {
            // On the reward-earned path a pending finish wins over everything, so no reward is
            // verified and no end card is shown.
            if (rewardPresenterContext.mIsFinishPending) {
                rewardPresenterContext.finishPage();
            } else if (rewardPresenterContext.mIsPlayEnded ||
                    rewardPresenterContext.mPlayedMs >= AdInfoUtils.getRewardTimeMs(adInfo)) {
                // Style 2 when playback reached its end, 1 when only the reward time was passed.
                // The style is set before the reward is verified.
                rewardPresenterContext.setPageStyle(rewardPresenterContext.mIsPlayEnded ? 2 : 1);
                verifyReward(rewardPresenterContext);
                // With the end card enabled, the page skips and finishes directly. The return
                // keeps closeRewardWithDelay and onPlayEnd from also running.
                if (AdInfoUtils.isRewardVideoEndCardEnabled(adInfo)) {
                    skipAndFinish(rewardPresenterContext);
                    return;
                }
                closeRewardWithDelay(rewardPresenterContext);
                RewardPageHelper.onPlayEnd(rewardPresenterContext);
            } else if (z) {
                rewardPresenterContext.finishPage();
            }
        }
    }

    public static void closeRewardPage(RewardPresenterContext rewardPresenterContext) {
        skipAndFinish(rewardPresenterContext);
    }

    /**
     * Target of the 200 ms post in closeRewardWithDelay; runs the skip at once.
     */
    public static void skipToEndDelayed(RewardPresenterContext rewardPresenterContext) {
        doSkipToEnd(rewardPresenterContext);
    }

    /**
     * Public wrapper over setMute, which passes false to setMuted.
     */
    public static void muteVideo(RewardPresenterContext rewardPresenterContext) {
        setMute(rewardPresenterContext);
    }

    /**
     * Handles a close before playback started. If the ad finishes on skip, the page closes. If the
     * context is already closing, the end card path runs. Otherwise the player is torn down in
     * place and an app open is attempted.
     */
    private static void handleSkipVideo(RewardPresenterContext rewardPresenterContext) {
		AdTemplate mAdTemplate = rewardPresenterContext.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(mAdTemplate);
		if (AdInfoUtils.shouldFinishOnSkip(adInfo)) {
            skipAndFinish(rewardPresenterContext);
        } else {
			if (rewardPresenterContext.mIsClosing) {
                closeRewardWithDelay(rewardPresenterContext);
			} else {
                // The flag is set first, so a later onRewardEndedCheck sees the end card as
                // already shown and finishes without a dialog.
                rewardPresenterContext.mIsEndCardShown = true;
                RewardPresenterContext.forEachFrameListener(rewardPresenterContext.mFrameListeners, new Consumer2() {
                    private void notifyFrameReady(RewardFrameListener rewardFrameListener) {
                        rewardFrameListener.onFrameReady();
                    }

                    @Override
                    public final void accept(Object obj) {
                        notifyFrameReady((RewardFrameListener)obj);
                    }
                });
                // The skip is reported at position 0 because nothing played. Then the start is
                // logged, the player released and state cleared, all before handleAppDownload,
                // which may finish the activity.
                rewardPresenterContext.mPlayerBridge.onVideoSkipToEnd(0L);
                AdLogRecord.reportStart(rewardPresenterContext.mAdTemplate, rewardPresenterContext.mReportExtData);
                RewardPlayer rewardPlayer = rewardPresenterContext.mPlayer;
                if (rewardPlayer != null) {
                    rewardPlayer.release();
                }
                rewardPresenterContext.clearState();
                handleAppDownload(rewardPresenterContext);
			}
		}
    }

    /**
     * Runs on the UI thread. The timer is paused and the bridge receives mPlayedMs before release
     * and finishPage run.
     */
    private static void skipAndFinish(RewardPresenterContext rewardPresenterContext) {
        HandlerUtils.runOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                rewardPresenterContext.pauseTimer();
                rewardPresenterContext.mPlayerBridge.onVideoSkipToEnd(rewardPresenterContext.mPlayedMs);
                rewardPresenterContext.release();
                rewardPresenterContext.finishPage();
            }
        });
    }

    /**
     * Logs duration and played time as whole seconds with truncating division. For example, 15500
     * ms and 9999 ms become 15 and 9, and zero stays 0.
     */
    private static void reportPlayProgress(RewardPresenterContext rewardPresenterContext) {
        long j = rewardPresenterContext.mDurationMs;
        int i = j != 0 ? (int) (j / 1000) : 0;
        long j2 = rewardPresenterContext.mPlayedMs;

        AdLogParamsBuilder AdLogParamsBuilder = new AdLogParamsBuilder()
                .setSubType(69)
                .setPageType(i)
                .setSlot(j2 != 0 ? (int) (j2 / 1000) : 0);
        AdLogRecord.reportWithParams(rewardPresenterContext.mAdTemplate, rewardPresenterContext.mReportExtData, AdLogParamsBuilder);
    }

    /**
     * Marks the end card as shown and pauses the timer. It then jumps to the end either now or
     * after 200 ms on the UI thread, as RewardSkipHelper.shouldDelaySkip decides.
     */
    public static void closeRewardWithDelay(final RewardPresenterContext rewardPresenterContext) {
        rewardPresenterContext.mIsEndCardShown = true;
        rewardPresenterContext.pauseTimer();
        if (RewardSkipHelper.shouldDelaySkip(rewardPresenterContext)) {
            HandlerUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    skipToEndDelayed(rewardPresenterContext);
                }
            }, 200L);
        } else {
            doSkipToEnd(rewardPresenterContext);
        }
    }

    /**
     * Tells each frame listener the frame is ready, then asks the player to skip to its end. A
     * null player means only the listeners are notified.
     */
    private static void doSkipToEnd(RewardPresenterContext rewardPresenterContext) {
        RewardPresenterContext.forEachFrameListener(rewardPresenterContext.mFrameListeners, new Consumer2() {
            private void notifyFrameReady(RewardFrameListener rewardFrameListener) {
                rewardFrameListener.onFrameReady();
            }

            @Override
            public final void accept(Object obj) {
                notifyFrameReady((RewardFrameListener)obj);
            }
        });
        RewardPlayer rewardPlayer = rewardPresenterContext.mPlayer;
        if (rewardPlayer != null) {
            rewardPlayer.skipToEnd();
        }
    }

    /**
     * Passes false to setMuted through setMute and finishes the page, with no reward verification
     * or logging.
     */
    public static void hideAndFinish(RewardPresenterContext rewardPresenterContext) {
        setMute(rewardPresenterContext);
        rewardPresenterContext.finishPage();
    }

    /**
     * After a skip, tries to take the user to the advertised app: first a deeplink, then the
     * market URL, then an installed-app check. Each success is tracked and finishes the activity.
     * If all fail, only a log line is written.
     */
    public static void handleAppDownload(RewardPresenterContext rewardPresenterContext) {
        String TAG = StringDecoder.decode(new byte[]{}, 103);
        Logger2.d(TAG, StringDecryptKt.decrypt(new byte[]{}, 119));

        // Ignore repeated calls within 300 ms
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Calls at 1000 ms and 1250 ms: the second sees 250 < 300 and returns without updating
        // lastClickTime. A call at 1350 ms still compares against 1000 and passes.
        if (elapsedRealtime - lastClickTime < 300) {
            Logger2.d(TAG, StringDecryptKt.decrypt(new byte[]{}, 167));
            return;
        }

        lastClickTime = elapsedRealtime;
        AdTemplate adTemplate = rewardPresenterContext.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);

        // Both precondition checks return true to mean stop. The reward count check runs first.
        if (checkRewardCount(adInfo, TAG)) {
            return;
        }

        Context context = rewardPresenterContext.mContext;
        if (checkDownloadAvailable(TAG, adTemplate, adInfo)) {
            return;
        }

        // One builder is shared by whichever tracking branch fires below.
        AdLogParamsBuilder params = new AdLogParamsBuilder()
                .setKind(182)
                .setRange(8);

        // Only a return value of 1 from DeepLinkLauncher.open counts as opened. Anything else
        // falls through to the market URL.
        boolean isDeeplinkSuccess = DeepLinkLauncher.open(context, AdInfoUtils.getDeeplinkUrlWithContext(adInfo)) == 1;
        Logger2.i(TAG, StringDecryptKt.decrypt(new byte[]{}, 151) + isDeeplinkSuccess);

        if (isDeeplinkSuccess) {
            TitleBarTracker.track(adTemplate, StringDecryptKt.decrypt(new byte[]{}, 67),
                    StringDecoder.decode(new byte[]{}, 244), params, null);
            RewardActivityHelper.finishActivity(context);
        } else {
            String marketUrl = AdInfoUtils.getMarketUrl(adInfo);
            Logger2.i(TAG, StringDecoder.decode(new byte[]{}, 229) + marketUrl);

            // The market branch passes 1 to reportEnd and the installed-app branch passes 0, both
            // with 8.
            if (AppUtils.canHandleUrl(context, marketUrl, adTemplate)) {
                TitleBarTracker.track(adTemplate, StringDecoder.decode(new byte[]{}, 217),
                        StringDecoder.decode(new byte[]{}, 174), params, null);
                AdLogRecord.reportEnd(adTemplate, 1, 8);
                RewardActivityHelper.finishActivity(context);
            } else if (AppUtils.isAppInstalled(context, adTemplate)) {
                TitleBarTracker.track(adTemplate, StringDecoder.decode(new byte[]{}, 70),
                        StringDecryptKt.decrypt(new byte[]{}, 86), params, null);
                AdLogRecord.reportEnd(adTemplate, 0, 8);
                RewardActivityHelper.finishActivity(context);
            } else {
                Logger2.i(TAG, StringDecryptKt.decrypt(new byte[]{}, 69));
            }
        }
    }

    /**
     * Handles leaving the page when playback ends or the user closes. Before playback starts, it
     * just finishes. For playable-by-user or end-card-required ads, it logs progress and shows the
     * dialog only when the end card is hidden, skip confirmation is on and the end card was not
     * already shown. Otherwise it finishes. For other ads, it verifies the reward if play ended or
     * reached the reward time, then finishes.
     */
    public static void onRewardEndedCheck(RewardPresenterContext rewardPresenterContext) {
        AdTemplate mAdTemplate = rewardPresenterContext.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(mAdTemplate);
        if (!rewardPresenterContext.mIsPlayStarted) {
            setMute(rewardPresenterContext);
            rewardPresenterContext.finishPage();
        } else if (isAdPlayableByUser(mAdTemplate) || isAdEndCardRequired(mAdTemplate)) {
            reportPlayProgress(rewardPresenterContext);
            boolean z = !rewardPresenterContext.isEndCardVisible()
                    && isPlayableAdType(rewardPresenterContext.mAdTemplate)
                    && !rewardPresenterContext.mIsEndCardShown;
            if (!z) {
                setMute(rewardPresenterContext);
                rewardPresenterContext.finishPage();
                return;
            }
            showRewardDialog(rewardPresenterContext);
        } else {
            // With a reward time of 15000 ms, 14999 ms played without an end gives no
            // verification, while 15000 ms does.
            boolean z = rewardPresenterContext.mIsPlayEnded ||
                    rewardPresenterContext.mPlayedMs >= AdInfoUtils.getRewardTimeMs(adInfo);
            if (z) {
                verifyReward(rewardPresenterContext);
            }
            setMute(rewardPresenterContext);
            rewardPresenterContext.finishPage();
        }
    }

    /**
     * Shows the confirmation page without custom text, with the ad marked paused while it is
     * visible. Any result mutes and finishes; a rejection also logs code 151.
     */
    private static void showRewardDialog(final RewardPresenterContext rewardPresenterContext) {
        final AdTemplate adTemplate = rewardPresenterContext.mAdTemplate;
        RewardPresenterContext.showPage(rewardPresenterContext,
                RewardPresenter.createPageInfo(rewardPresenterContext, null),
                new RewardPresenter.Callback() {
                    @Override
                    public final void onClose() {
                        rewardPresenterContext.setAdPaused(false);
                        AdLogRecord.reportCode(adTemplate, 150);
                    }

                    @Override
                    public final void onShow() {
                        rewardPresenterContext.setAdPaused(true);
                        AdLogRecord.reportWithExt(adTemplate, 149, rewardPresenterContext.mReportExtData);
                    }

                    @Override
                    public final void onResult(boolean z) {
                        rewardPresenterContext.setAdPaused(false);
                        if (!z) {
                            AdLogRecord.reportCode(adTemplate, 151);
                        }
                        muteVideo(rewardPresenterContext);
                        rewardPresenterContext.finishPage();
                    }
                });
    }

    /**
     * Passes false to setMuted on the bridge. muteVideo, hideAndFinish and onRewardEndedCheck call
     * it before finishing.
     */
    private static void setMute(RewardPresenterContext rewardPresenterContext) {
        rewardPresenterContext.mPlayerBridge.setMuted(false);
    }

    /**
     * Asks the player bridge to verify the reward. It is called only from the reward-earned
     * branches of handlePlayEnd and onRewardEndedCheck.
     */
    private static void verifyReward(RewardPresenterContext rewardPresenterContext) {
        rewardPresenterContext.mPlayerBridge.onRewardVerify();
    }

    /**
     * Returns true to stop handleAppDownload when any of four checks hits: the ad is playable, is
     * not an app interaction, matches the playable-by-user config, or is blocked. They run in that
     * order, and the first hit logs and returns.
     */
    private static boolean checkDownloadAvailable(String TAG, AdTemplate adTemplate, AdInfo adInfo) {
        if (AdInfoUtils.isPlayableEnabled(adInfo)) {
            Logger2.i(TAG, StringDecoder.decode(new byte[]{}, 133));
            return true;
        }

        if (!AdInfoUtils.isAppInteraction(adInfo)) {
            Logger2.i(TAG, StringDecoder.decode(new byte[]{}, 71));
            return true;
        }

        if (AdInfoHelper.matchesConfig(adTemplate, RewardConfig2.isPlayableByUserEnabled(adInfo))) {
            Logger2.i(TAG, StringDecryptKt.decrypt(new byte[]{}, 103));
            return true;
        }

        if (RewardPresenterContext.isBlocked(adInfo)) {
            Logger2.i(TAG, StringDecoder.decode(new byte[]{}, 217));
            return true;
        }

        return false;
    }

    /**
     * Returns true to stop when the reward count config is off, the market URL is empty, the limit
     * is zero or less, or the count has reached the limit. For example, with limit 3, a count of 3
     * stops and a count of 2 continues.
     */
    private static boolean checkRewardCount(AdInfo adInfo, String TAG) {
        if (!RewardConfig2.isRewardCountEnabled()) {
            Logger2.e(TAG, StringDecoder.decode(new byte[]{}, 148));
            return true;
        }
        if (TextUtils.isEmpty(AdInfoUtils.getMarketUrl(adInfo))) {
            return true;
        }
        int rewardCountLimit = RewardConfig2.getRewardCountLimit();
        Logger2.d(TAG, StringDecoder.decode(new byte[]{}, 215) + rewardCountLimit);
        if (rewardCountLimit <= 0) {
            return true;
        }
        return RewardActivityHelper.getRewardCount() >= rewardCountLimit;
    }

    /**
     * Shows a confirmation page, pausing the player while it is visible and resuming it on close.
     * The caller's callback receives only onResult, after the ad is unpaused and any rejection is
     * logged.
     */
    private static void showRewardPage(final RewardPresenterContext rewardPresenterContext, @NonNull final RewardPresenter.Callback callback) {
        final AdTemplate adTemplate = rewardPresenterContext.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        final JSONObject reportExtData = rewardPresenterContext.mReportExtData;
        String TAG = StringDecoder.decode(new byte[]{}, 56);
        long rewardTime = AdInfoUtils.getRewardTime(adInfo);
        // Use the reward-time text only when the video is longer than the reward time
        if (rewardTime > 0 && AdInfoUtils.getVideoDuration(adInfo) > rewardTime) {
            // With reward time 15 and duration 30, the text is the first string, then 15, then the
            // second string. With duration 10, the default string stays.
            TAG = new StringBuilder(StringDecoder.decode(new byte[]{}, 39)).append(rewardTime)
                    .append(StringDecoder.decode(new byte[]{}, 180)).toString();
        }
        final RewardPresenter.PageInfo2 pageInfo = RewardPresenter.createPageInfo(rewardPresenterContext, TAG);
        RewardPresenterContext.showPage(rewardPresenterContext,
                pageInfo,
                new RewardPresenter.Callback() {
                    @Override
                    public final void onProgress(int i, int i2) {
                        super.onProgress(i, i2);
                        rewardPresenterContext.reportEvent(1, rewardPresenterContext.mContext, i, i2);
                    }

                    @Override
                    public final void onShow() {
                        if (rewardPresenterContext.mPlayer != null) {
                            rewardPresenterContext.mPlayer.pause();
                        }
                        rewardPresenterContext.setAdPaused(true);
                        // Style 0 logs a click; every other style logs code 149.
                        if (pageInfo.getStyle() == 0) {
                            AdLogRecord.reportClick(adTemplate, reportExtData);
                        } else {
                            AdLogRecord.reportWithExt(adTemplate, 149, reportExtData);
                        }
                    }

                    @Override
                    public final void onResult(boolean z) {
                        rewardPresenterContext.setAdPaused(false);
                        if (!z) {
                            AdLogRecord.reportCode(adTemplate, 151);
                        }
                        RewardPresenter.Callback callback2 = callback;
                        if (callback2 != null) {
                            callback2.onResult(z);
                        }
                    }

                    @Override
                    public final void onAdError() {
                        super.onAdError();
                        AdLogRecord.reportCode(adTemplate, 150);
                        // Ad errors log code 150 and send event 156 with value 1 through
                        // reportEvent.
                        rewardPresenterContext.reportEvent(1, rewardPresenterContext.mContext, 156, 1);
                    }

                    @Override
                    public final void onAdResume() {
                        super.onAdResume();
                        rewardPresenterContext.setAdPaused(false);
                    }

                    @Override
                    public final void onClose() {
                        rewardPresenterContext.setAdPaused(false);
                        if (rewardPresenterContext.mPlayer != null) {
                            rewardPresenterContext.mPlayer.resume();
                        }
                        // Styles 1, 2, 5 and 8 log code 150 on close. Every other style, including
                        // 0, logs an exit instead.
                        if (pageInfo.getStyle() == 1 || pageInfo.getStyle() == 2 ||
                                pageInfo.getStyle() == 5 || pageInfo.getStyle() == 8) {
                            AdLogRecord.reportCode(adTemplate, 150);
                        } else {
                            AdLogRecord.reportExit(adTemplate, reportExtData);
                        }
                    }
                });
    }
}
