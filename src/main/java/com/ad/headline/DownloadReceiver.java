/*
 * Takes a tap broadcast from a download notification, finds a string extra that NotificationHelper
 * maps to an existing downloaded file, removes that notification and opens the file through a
 * content URI.
 */
package com.ad.headline;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import app.notification.NotificationHelper;

/**
 * Receives the taps on the download notifications (NotificationHelper's PendingIntents): a finished
 * download is opened (an APK goes to the installer) and its notification is removed.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) return;
        NotificationHelper helper = NotificationHelper.getInstance(context);
        // Extras are not looked up by name: every string extra is tried as a download key, and the
        // first with an existing file wins.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!(value instanceof String)) continue;
            File file = helper.getDownloadedFile((String) value);
            if (file == null || !file.exists()) continue;
            helper.cancelNotification((String) value);
            open(context, file);
            return;
        }
    }

    public static void open(Context context, File file) {
        try {
            // The authority must match the app's declared FileProvider; a file outside its paths
            // makes this throw IllegalArgumentException, caught below.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent view = new Intent(Intent.ACTION_VIEW);
            // A name ending in .apk forces the package archive type so the installer takes it;
            // other files get the type the resolver reports.
            view.setDataAndType(uri, file.getName().endsWith(".apk")
                    ? "application/vnd.android.package-archive" : context.getContentResolver().getType(uri));
            view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(view);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            Log.w("DownloadReceiver", "cannot open " + file, e);
        }
    }
}
