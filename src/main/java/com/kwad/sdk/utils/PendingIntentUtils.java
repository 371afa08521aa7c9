/*
 * Each factory wraps an intent in a PendingIntent with the shared FLAGS, giving null when the
 * target can't be built. With FLAG_UPDATE_CURRENT, an equal intent under the same request code
 * reuses and updates the existing pending intent. Callers therefore pass distinct request codes to
 * keep separate notifications apart.
 */
package com.kwad.sdk.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** The pending intents of the SDK's download notifications: open the app, install the APK, a broadcast. */
public final class PendingIntentUtils {
    /**
     * UPDATE_CURRENT refreshes the extras of a matching pending intent; IMMUTABLE stops the sender
     * from altering the wrapped intent.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private PendingIntentUtils() {
    }

    public static PendingIntent createLaunchIntent(Context context, String packageName, int requestCode) {
        // Null when the package name is null, the package isn't installed or it has no launcher
        // activity.
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent == null ? null : PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }

    /** The system installer on the APK (through the app's file provider). */
    public static PendingIntent createInstallIntent(Context context, File apk, int requestCode, boolean requestInstallPermission) {
        try {
            // The authority is the app's package name plus ".fileprovider", which needs a matching
            // provider; a file outside that provider's paths throws, and the catch turns that into
            // null.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed because the activity starts from outside an activity; the read
            // grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return PendingIntent.getActivity(context, requestCode, intent, FLAGS);
        } catch (Exception e) {
            return null;
        }
    }

    public static PendingIntent createBroadcastIntent(Context context, int requestCode, Intent intent) {
        // The caller supplies the broadcast intent itself.
        return PendingIntent.getBroadcast(context, requestCode, intent, FLAGS);
    }
}
