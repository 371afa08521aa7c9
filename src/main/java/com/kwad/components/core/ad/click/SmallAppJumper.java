/*
 * Launches another app's activity for an ad's small-app jump info and reports how the attempt
 * ends. launchFromAd takes the ad's jump info unless the ad opens its web URI directly.
 * launchSmallApp checks the info, starts the target package's launch component, passes the app id,
 * origin id and jump URL as query arguments to a content provider, and records start, success or
 * error. After a success, a delayed check reports whether the host app has gone to the background.
 * The static sJumping flag lets only one such check be pending at a time.
 */
package com.kwad.components.core.ad.click;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.commercial.smallApp.JumpFrom;
import com.kwad.sdk.commercial.smallApp.SmallAppReporter;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.lifecycle.AppForegroundMonitor;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

public final class SmallAppJumper {
    /**
     * Process-wide and unsynchronized; true from when a background check is scheduled until its
     * runnable starts, so further successful jumps in that window schedule nothing.
     */
    private static boolean sJumping;

    private static void setJumping(boolean jumping) {
        sJumping = jumping;
    }

    private static boolean isJumping() {
        return sJumping;
    }

    /**
     * Clears the flag whatever argument is passed; the delayed runnable calls this before it
     * checks foreground state.
     */
    public static void resetJumping(boolean jumping) {
        setJumping(false);
    }

    /**
     * All three ids must be non-empty, so a blank originId alone makes this false.
     */
    public static boolean isSmallAppJumpValid(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo.smallAppJumpInfo != null && !TextUtils.isEmpty(adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId) && !TextUtils.isEmpty(adInfo.adConversionInfo.smallAppJumpInfo.originId) && !TextUtils.isEmpty(adInfo.adConversionInfo.smallAppJumpInfo.smallAppJumpUrl);
    }

    /**
     * Returns 0 for invalid jump info, 1 when the activity start and the query both return
     * normally, and -1 when anything in between throws.
     */
    public static int launchSmallApp(Context context, AdInfo.SmallAppJumpInfo jumpInfo, JumpFrom from, AdTemplate adTemplate) {
        Cursor cursor = null;
        // Invalid info is reported with failure code 1 and returns before the context is touched.
        if (!AdInfoUtils.isSmallAppJumpValid(jumpInfo)) {
            SmallAppReporter.reportJumpError(adTemplate, from, jumpInfo, StringDecryptKt.decryptString(new byte[]{}, 94));
            AdLogRecord.reportJumpFailure(adTemplate, 1);
            return 0;
        }
        try {
            SmallAppReporter.reportJumpStart(adTemplate, from, jumpInfo);
            // A new intent is built and pointed at the package's launch component, with NEW_TASK
            // added because the context need not be an activity.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(StringDecryptKt.decryptString(new byte[]{}, 134));
            Intent intent = new Intent(StringDecryptKt.decryptString(new byte[]{}, 16));
            intent.addCategory(StringDecryptKt.decryptString(new byte[]{}, 28));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(launchIntent.getComponent());
            context.startActivity(intent);
            // The ids travel as selection arguments; no rows are read from the result, and the
            // cursor is only closed.
            cursor = context.getContentResolver().query(Uri.parse(StringDecoder.decryptString(new byte[]{}, 25)), null, null, new String[]{jumpInfo.mediaSmallAppId, jumpInfo.originId, jumpInfo.smallAppJumpUrl, StringDecryptKt.decryptString(new byte[]{}, 116), ""}, null);
            if (cursor != null) {
                IoUtils.closeQuietly(cursor);
            }
            SmallAppReporter.reportJumpSuccess(adTemplate, from, jumpInfo);
            AdLogRecord.reportActionWithExtra(adTemplate, StringDecryptKt.decryptString(new byte[]{}, 49), 1, null);
            // Reached only after both the activity start and the query succeeded.
            scheduleBackgroundReport(from, jumpInfo.mediaSmallAppId, jumpInfo.originId, jumpInfo.smallAppJumpUrl, adTemplate);
            return 1;
        } catch (Throwable th) {
            SmallAppReporter.reportJumpError(adTemplate, from, jumpInfo, HandlerUtils.getStackTraceString(th));
            AdLogRecord.reportJumpFailure(adTemplate, 2);
            return -1;
        } finally {
            // Runs on every exit from the try, so the cursor is closed on the error path too.
            IoUtils.closeQuietly(cursor);
        }
    }

    // After the configured delay, reports the jump if the app is no longer in the foreground.
    private static void scheduleBackgroundReport(final JumpFrom jumpFrom, final String appId, final String originId, final String jumpUrl, final AdTemplate adTemplate) {
        if (isJumping()) {
            return;
        }
        setJumping(true);
        // A negative config value acts like its absolute value: -3 gives a 3 s wait, posted as
        // 3000 ms. Zero means no check, and the flag is cleared at once.
        int abs = Math.abs(ConfigHelper.getSmallAppBackgroundCheckDelay());
        if (abs > 0) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Cleared before the foreground test so the next jump can schedule its own
                    // check.
                    SmallAppJumper.resetJumping(false);
                    AppForegroundMonitor.getInstance();
                    if (!AppForegroundMonitor.isAppOnForeground()) {
                        SmallAppReporter.reportBackgroundAfterJump(adTemplate, jumpFrom, appId, originId, jumpUrl);
                        AdLogRecord.reportAction(adTemplate, StringDecryptKt.decryptString(new byte[]{}, 140), 1);
                    }
                }
            }, null, abs * 1000L);
        } else {
            setJumping(false);
        }
    }

    public static int launchFromAd(Context context, AdTemplate adTemplate) {
        AdInfo info = AdInfoHelper.getAdInfo(adTemplate);
        // Web-direct ads return 0 without launching anything.
        return (AdInfoUtils.isWebUriSourceDirect(info) ? 0 : launchSmallApp(context, info.adConversionInfo.smallAppJumpInfo, JumpFrom.AD_PAGE, adTemplate));
    }
}
