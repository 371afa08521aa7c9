package com.kwad.sdk.installtips;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.R;

/** The install prompt for a downloaded ad APK: one dialog at a time, with install (positive) and cancel (negative). */
final class InstallDialogs {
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

    static boolean showDialog(Activity activity, AdTemplate adTemplate,
                              @Nullable DialogInterface.OnDismissListener onDismissListener,
                              DialogInterface.OnClickListener onClickListener) {
        if (activity.isFinishing() || hasShowingDialog()) {
            return false;
        }
        String appName = AdInfoUtils.getAppName(AdInfoHelper.getAdInfo(adTemplate));
        current = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.ksad_install_tips, appName))
                .setPositiveButton(R.string.ksad_install_tips_install_text, onClickListener)
                .setNegativeButton(R.string.ksad_second_confirm_cancel_text, onClickListener)
                .setOnDismissListener(onDismissListener)
                .create();
        current.show();
        return true;
    }
}
