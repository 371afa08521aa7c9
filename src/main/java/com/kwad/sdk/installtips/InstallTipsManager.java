/*
 * Process-wide singleton that decides when to show an install reminder for a downloaded but
 * uninstalled APK, either as a sliding InstallTipsView attached to the current activity or as an
 * InstallDialogs dialog. Download-finish callbacks from InstallWatcher trigger a delayed, one-shot
 * dialog attempt guarded by the shown flag. While pendingShow is set, the attempt is replaced by
 * pendingRetry, which onPageResumed picks up. Separate scheduled paths show tips after configured
 * delays, gated by per-ad counters that logShowOrDismiss updates when something is shown. At most
 * one tip view is tracked in currentTips, and InstallTipsView clears it through resetCurrentTips
 * when it dismisses.
 */
package com.kwad.sdk.installtips;

import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.kwad.components.core.report.ExceptionReporter;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.sdk.install.tips.state.InstallState;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.lifecycle.ActivityTracker;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.DownloadHelper;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.provider.AppContextService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public final class InstallTipsManager {
    /**
     * Keyed by the ad id string; logShowOrDismiss adds one on every show, and
     * scheduleShowAfterDownload skips an ad whose count is above zero.
     */
    private final Map<String, Integer> installShowCounts = new HashMap<>();
    /**
     * Incremented by the non-show branch of logShowOrDismiss; scheduleShowIfUninstalled returns
     * early when its key already has a count above zero.
     */
    private final Map<String, Integer> dismissCounts = new HashMap<>();
    /**
     * Holds only templates that passed isApkReady when added; getReadyTemplate reduces it to at
     * most one entry.
     */
    private final Stack<AdTemplate> pendingTemplates = new Stack<>();
    /**
     * While true, a finished download does not show the dialog but records pendingRetry instead;
     * onPageResumed sets it back to false.
     */
    private volatile boolean pendingShow = false;
    /**
     * One-shot flag for the download-finish dialog path: set just before showInstallDialog, and no
     * code here sets it back to false.
     */
    public volatile boolean shown = false;
    private InstallTipsView currentTips;

    /**
     * Set when a download finished while pendingShow was true; onPageResumed reads it to schedule
     * a retry, and no code here clears it.
     */
    public volatile boolean pendingRetry = false;

    private InstallTipsManager() {
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialised, which the JVM
     * does once.
     */
    public static InstallTipsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @SuppressLint("WrongConstant")
    public final void registerStateListener() {
        InstallWatcher.getInstance().addListener(new InstallWatcher.StateListener() {
            @Override
            public final void onDownloadStart() {
                Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 15),
                        StringDecoder.decode(new byte[]{}, 23));
            }

            @Override
            public final void onDownloadFinish() {
                // pendingShow is read when the delayed task runs (after ConfigHelper.getAwHMillis
                // ms), not when the download finishes, so a flag set during the delay still defers
                // the dialog.
                HandlerUtils.runOnUiThreadDelay(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        if (pendingShow) {
                            pendingRetry = true;
                            return;
                        }
                        tryShowPendingTemplate();
                    }
                }, ConfigHelper.getAwHMillis());
            }
        });
    }

    /**
     * Clears pendingShow first, so the retry scheduled here, and later download callbacks, are not
     * deferred again.
     */
    public final void onPageResumed() {
        setPendingShow(false);
        // 重试一遍
        if (shown) {
            return;
        }
        // Retries 5 s after resume only if a download finished while showing was deferred and
        // nothing has been shown yet; tryShowPendingTemplate checks shown again when the retry
        // runs.
        if (pendingRetry) {
            HandlerUtils.runOnUiThreadDelay(new BackgroundTask() {
                @Override
                public final void doTask() {
                    tryShowPendingTemplate();
                }
            }, 5 * 1000L);
        }
    }

    /**
     * The shown and install-status checks run on the calling thread, and the rest is posted to the
     * UI thread. The template comes from InstallWatcher, not from pendingTemplates.
     */
    private void tryShowPendingTemplate() {
        // 1只有一次展示机会到
        if (shown) {
            return;
        }
        int appInstallStatus = InstallState.getStatus();
        // Any status above zero ends the attempt without setting shown, so a later download
        // callback can try again.
        if (appInstallStatus > 0) {
            return;
        }
        HandlerUtils.runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public final void run() {
                try {
                    final AdTemplate adTemplate = InstallWatcher.getInstance().getPendingTemplate();
                    if (adTemplate == null) {
                        return;
                    }
                    // 显示开关
                    int awgValue = ConfigHelper.getAwGValue();
                    if (awgValue == 0) {
                        return;
                    }
                    // Set before the dialog call, so this single chance is used up even if
                    // showDialog returns early because no activity is current or a dialog is
                    // already showing.
                    shown = true;
                    ActivityTracker.updateCurrentActivity();
                    InstallState.bindActivity(ActivityTracker.getCurrentActivity());
                    showInstallDialog(adTemplate);
                } catch (Throwable throwable) {
                    ExceptionReporter.reportSdkCaughtException(throwable);
                }


            }
        });
    }

    /**
     * True only when the template is non-null, its app package is not installed, and the download
     * path is non-empty and names an existing file.
     */
    private static boolean isApkReady(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (AppUtils.isAppInstalled(ServiceProvider.getContext(),
                AdInfoUtils.getAppPackageName(adInfo))) {
            return false;
        }
        String apkPath = DownloadHelper.getDownloadFilePath(adInfo);
        return apkPath != null && !TextUtils.isEmpty(apkPath) && new File(apkPath).exists();
    }

    /**
     * Pops every entry, so the last ready one assigned is the one nearest the bottom. Example:
     * stack [A, B, C] with A and C ready pops C (kept), B, then A (kept), and leaves [A].
     * Templates that are not ready, and all other ready ones, are dropped. Returns null and leaves
     * the stack empty when none is ready.
     */
    @Nullable
    public final AdTemplate getReadyTemplate() {
        AdTemplate readyTemplate = null;
        while (!pendingTemplates.isEmpty()) {
            AdTemplate temp = pendingTemplates.pop();
            if (isApkReady(temp)) {
                // 保留最后一个模板，最后加入到栈最前面
                readyTemplate = temp;
            }
        }
        if (readyTemplate != null) {
            pendingTemplates.add(0, readyTemplate);
        }
        return readyTemplate;
    }

    /**
     * Called from InstallTipsView.dismiss so showTipsIfAvailable can create a new tip.
     */
    public final void resetCurrentTips() {
        this.currentTips = null;
    }

    /**
     * Templates whose APK is missing or already installed are silently not added.
     */
    public final void addPendingTemplate(AdTemplate adTemplate) {
        if (isApkReady(adTemplate)) {
            pendingTemplates.add(adTemplate);
        }
    }

    /**
     * Removes the first equal entry; null is ignored.
     */
    public final void removePendingTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return;
        }
        pendingTemplates.remove(adTemplate);
    }

    /**
     * Only one tracked tip at a time and none while an AdDialog is showing. The bottom style needs
     * install mode and buttonClickType 1; showTips passes 0, so its tips use the top layout.
     */
    @MainThread
    private void showTipsIfAvailable(AdTemplate adTemplate, boolean isInstallMode, int buttonClickType, boolean isReShow) {
        if (currentTips != null) {
            return;
        }
        if (AdDialog.isCurrentShowing()) {
            return;
        }
        createAndShowTips(adTemplate, isInstallMode, isInstallMode && buttonClickType == 1, isReShow);
    }

    /**
     * Needs both a current activity and a non-null, possibly wrapped, application context. The
     * view is inflated with that context but attached to the activity's android.R.id.content. If
     * that content view is not a FrameLayout, the tip is never attached, currentTips stays null
     * and nothing is logged.
     */
    @UiThread
    private void createAndShowTips(final AdTemplate adTemplate, boolean isInstallMode,
                                   boolean isBottomStyle, boolean isReShow) {
        ActivityTracker.updateCurrentActivity();
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            return;
        }
        Context context = ServiceProvider.get(AppContextService.class).getContext();
        if (context == null) {
            return;
        }
        context = ContextUtils2.wrapContextIfNeed(context);
        if (context == null) {
            return;
        }
        InstallTipsView tips = new InstallTipsView(context, adTemplate, isInstallMode, isBottomStyle, isReShow);
        View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView instanceof FrameLayout) {
            tips.attachTo((FrameLayout) contentView);
            currentTips = tips;

            // 上报展示事件
            logShowOrDismiss(adTemplate, isInstallMode, isReShow);
        }

        // Re-shown tips also rebind InstallState to the current activity and close after 5 s,
        // reporting action level 2, unless already dismissed. Otherwise only the view's own 10 s
        // auto-dismiss applies.
        if (isReShow) {
            ActivityTracker.updateCurrentActivity();
            InstallState.bindActivity(ActivityTracker.getCurrentActivity());
            HandlerUtils.runOnUiThreadDelay(new BackgroundTask() {
                @Override
                public final void doTask() {
                    if (currentTips == null) {
                        return;
                    }
                    currentTips.dismiss();
                    currentTips = null;
                    reportTipsAction(adTemplate, 2);
                }
            }, 5000);
        }
    }

    /**
     * Skips when InstallDialogs already shows a dialog or no activity is current. A successful
     * show is logged with isReShow true, which selects subtype 191.
     */
    @MainThread
    private void showDialog(AdTemplate adTemplate, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnClickListener onClickListener) {
        if (InstallDialogs.hasShowingDialog()) {
            return;
        }
        ActivityTracker.updateCurrentActivity();
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (InstallDialogs.showDialog(activity, adTemplate, onDismissListener, onClickListener)) {
            // 上报弹窗展示事件
            logShowOrDismiss(adTemplate, true, true);
        }
    }

    /**
     * Positive button reports subtype 29 with count 23; negative reports tips action level 1, the
     * same values the view's close button uses for re-shown tips. Five seconds later, a dialog
     * that is still showing reports level 2. The dismiss listener passed is null.
     */
    private void showInstallDialog(final AdTemplate adTemplate) {
        showDialog(adTemplate, null, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                try {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        final AdLogParamsBuilder adLogParamsBuilder = new AdLogParamsBuilder();
                        adLogParamsBuilder.setSubType(29);
                        adLogParamsBuilder.setCount(23);
                        AdLogRecord.report(adTemplate, null, adLogParamsBuilder);
                        InstallDialogs.isDialogShowing();
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        reportTipsAction(adTemplate, 1);
                    }
                } catch (Throwable throwable) {
                    ServiceProvider.reportSdkCaughtException(throwable);
                }
            }
        });
        HandlerUtils.runOnUiThreadDelay(new BackgroundTask() {
            @Override
            public final void doTask() {
                if (InstallDialogs.isDialogShowing()) {
                    reportTipsAction(adTemplate, 2);
                }
            }
        }, 5 * 1000);
    }

    public final void scheduleShowAfterDownload(final AdTemplate adTemplate) {
        // The wait in seconds comes from config; zero or a negative value turns this path off. The
        // null check on adTemplate comes after this call.
        final int waitTime = ConfigHelper.getAwEValue();
        if (adTemplate == null || waitTime <= 0) {
            return;
        }
        final AdInfo tm = AdInfoHelper.getAdInfo(adTemplate);
        if (adTemplate.mAdScene.getAdStyle() == 0) {
            return;
        }
        String adId = String.valueOf(AdInfoHelper.getAdId(adTemplate));
        int count = 0;
        // Any ad already shown once through logShowOrDismiss has a count of at least 1 and is
        // skipped here.
        if (installShowCounts.containsKey(adId)) {
            count = installShowCounts.get(adId);
            installShowCounts.put(adId, count);
        }
        if (count > 0) {
            return;
        }
        ExecutorUtils.schedule(new BackgroundTask() {
            @Override
            public final void doTask() {
                // tm is captured when scheduling, but its status is read only when the task runs
                // after waitTime seconds; status 12 or 10 cancels the tip.
                final int status = tm.status;
                if (status == 12 || status == 10) {
                    return;
                }
                String apkPath = DownloadHelper.getDownloadFilePath(AdInfoHelper.getAdInfo(adTemplate));
                // The APK file is checked again at run time, so a file deleted during the wait
                // shows nothing.
                if (FileUtils.isFileAvailable(apkPath)) {
                    showTips(adTemplate, true);
                }
            }
        }, waitTime, TimeUnit.SECONDS);
    }

    /**
     * Posts to the UI thread because showTipsIfAvailable and view creation are main-thread only.
     * Throwables are reported instead of rethrown, and buttonClickType 0 always selects the top
     * layout.
     */
    private void showTips(final AdTemplate adTemplate, final boolean isInstallMode) {
        HandlerUtils.runOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                try {
                    showTipsIfAvailable(adTemplate, isInstallMode, 0, false);
                } catch (Throwable throwable) {
                    ServiceProvider.reportSdkCaughtException(throwable);
                }
            }
        });
    }

    /**
     * Set to true by callers to defer the download-finish dialog; cleared by onPageResumed.
     */
    public final void setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }

    public final void scheduleShowIfUninstalled(final AdTemplate adTemplate) {
        // Unlike scheduleShowAfterDownload, a wait of 0 is allowed here, so the check is scheduled
        // with no delay; only a negative value disables it.
        final int waitTime = ConfigHelper.getAxjValue();
        if (waitTime < 0) {
            return;
        }
        final AdInfo tm = AdInfoHelper.getAdInfo(adTemplate);
        // The counter key is the creative id, not the ad id used by the other map lookups.
        String adId = String.valueOf(tm.adBaseInfo.creativeId);
        int count = 0;
        if (dismissCounts.containsKey(adId)) {
            count = dismissCounts.get(adId);
            dismissCounts.put(adId, count);
        }
        if (count > 0) {
            return;
        }
        ExecutorUtils.schedule(new Runnable() {
            @Override
            public final void run() {
                Context context = ServiceProvider.getContext();
                // Only a status of exactly 1 counts as installed; any other value shows a tip with
                // isInstallMode false.
                boolean isInstalled = AppUtils.getAppInstallStatus(context, AdInfoUtils.getAppPackageName(tm)) == 1;
                if (!isInstalled) {
                    showTips(adTemplate, false);
                }
            }
        }, waitTime, TimeUnit.SECONDS);
    }

    /**
     * Shared tips-action event: subtype 69, count 23, level given by the caller. Level 1 is used
     * for the negative dialog button and level 2 for the five-second timeout checks.
     */
    private static void reportTipsAction(AdTemplate ad, int result) {
        AdLogParamsBuilder builder = new AdLogParamsBuilder()
                .setSubType(69)
                .setCount(23)
                .setLevel(result);

        AdLogRecord.report(ad, null, builder);
    }

    /**
     * The show branch increments installShowCounts and reports subtype 191 with count 23 for
     * re-shows, or subtype 92 otherwise. The other branch reports action 93 and increments
     * dismissCounts.
     */
    private void logShowOrDismiss(AdTemplate adTemplate, boolean isShow, boolean isReShow) {
        String adId = String.valueOf(AdInfoHelper.getAdId(adTemplate));
        final AdLogParamsBuilder builder;
        if (isShow) {
            incrementCount(installShowCounts, adId);
            builder = new AdLogParamsBuilder();
            if (isReShow) {
                builder.setCount(23);
                builder.setSubType(191);
            } else {
                builder.setSubType(92);
            }
            AdLogRecord.reportLog(adTemplate, null, builder);
            return;
        }
        AdLogRecord.reportAction(adTemplate, 93, null);
        incrementCount(dismissCounts, adId);
    }

    /**
     * Dismisses and forgets the tracked tip view; the view's own dismiss also calls
     * resetCurrentTips.
     */
    public final void dismiss() {
        InstallDialogs.isDialogShowing();
        if (currentTips != null) {
            currentTips.dismiss();
            currentTips = null;
        }
    }

    /**
     * Example: an absent key becomes 1, and a key at 1 becomes 2. A stored null value would throw
     * on unboxing.
     */
    private static void incrementCount(Map<String, Integer> map, String key) {
        if (map.containsKey(key)) {
            map.put(key, map.get(key) + 1);
        } else {
            map.put(key, 1);
        }
    }

    /**
     * Its INSTANCE is what getInstance returns.
     */
    public static final class InstanceHolder {
        public static final InstallTipsManager INSTANCE = new InstallTipsManager();
    }
}
