/*
 * Shows the install prompt for a downloaded ad APK over an activity, keeping at most one dialog in
 * the static current field. showDialog refuses while the activity is finishing or a dialog is up.
 * The positive button starts the system installer through AppUtils, reports the result, then
 * forwards to the caller's click listener. The negative button gets that listener directly.
 * isDialogShowing dismisses any shown dialog.
 */
package com.kwad.sdk.installtips;

import app.logging.Log2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.install.AdEventReporter;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.R;
import com.kwad.sdk.utils.AppUtils;

/**
 * The install prompt for a downloaded ad APK: one dialog at a time, with install (positive: the APK goes to the
 * installer, as from the install card) and cancel (negative).
 */
final class InstallDialogs {
    /**
     * The last dialog created; it stays set after dismissal, so hasShowingDialog also checks
     * isShowing.
     */
    @Nullable
    private static AlertDialog current;

    private InstallDialogs() {
    }

    static boolean hasShowingDialog() {
        return current != null && current.isShowing();
    }

    /** Closes the dialog that is up, if any; says whether one was. */
    static boolean isDialogShowing() {
        boolean showing = hasShowingDialog();
        if (showing) {
            current.dismiss();
        }
        return showing;
    }

    static boolean showDialog(Activity activity, final AdTemplate adTemplate,
                              @Nullable DialogInterface.OnDismissListener onDismissListener,
                              final DialogInterface.OnClickListener onClickListener) {
        // A false result tells the caller nothing was shown; a second call while a dialog is up
        // never replaces it.
        if (activity.isFinishing() || hasShowingDialog()) {
            return false;
        }
        String appName = AdInfoUtils.getAppName(AdInfoHelper.getAdInfo(adTemplate));
        // The message fills the tips string with the app name; the negative button passes the
        // caller's listener straight on.
        current = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.ksad_install_tips, appName))
                .setPositiveButton(R.string.ksad_install_tips_install_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Install runs first, so by the time the caller's listener runs, the
                        // installer has been started or the failure reported.
                        install(adTemplate);
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, which);
                        }
                    }
                })
                .setNegativeButton(R.string.ksad_second_confirm_cancel_text, onClickListener)
                .setOnDismissListener(onDismissListener)
                .create();
        current.show();
        return true;
    }

    private static void install(final AdTemplate adTemplate) {
        // The path is the ad's download file path; installApk calls onSuccess after starting the
        // installer, or onError with any Throwable thrown on the way.
        AppUtils.installApk(AdInfoUtils.getDownloadFilePath(AdInfoHelper.getAdInfo(adTemplate)), new AppUtils.InstallCallback() {
            @Override
            public void onError(Throwable throwable) {
                // A failure is reported with code 100003 and the stack trace as text.
                AdEventReporter.reportInstallError(adTemplate, 100003, Log2.stackTraceOf(throwable));
            }

            @Override
            public void onSuccess() {
                AdLogRecord.reportStatus(adTemplate, 1);
                AdEventReporter.reportInstallApkClick(adTemplate);
            }
        });
    }
}
