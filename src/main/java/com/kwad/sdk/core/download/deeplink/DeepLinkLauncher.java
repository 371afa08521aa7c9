/*
 * Launches a URI through an implicit intent and reports each step to a LaunchCallback.
 * openWithCallback takes intent flags from an optional AdBrowseService, asks PackageManager
 * whether any activity resolves the intent, and starts it only then, unless the callback asks to
 * force the launch. The result is 1 when an activity was started, 0 when nothing was started, and
 * -1 when any step threw.
 */
package com.kwad.sdk.core.download.deeplink;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseService;
import com.u.boh.StringDecoder;

import java.util.List;

/**
 * Opens a deep link and reports each launch step to a callback.
 */
public final class DeepLinkLauncher {
    /**
     * Callbacks fire in this order: onPreStart; then onNoResolveActivity and shouldForceStart,
     * only when no activity resolves; then onStart and onSuccess around a launch. Once anything
     * throws, onError replaces the remaining calls.
     */
    public interface LaunchCallback {
        void onPreStart();

        void onStart();

        void onSuccess();

        void onError(Throwable t);

        boolean shouldForceStart();

        void onNoResolveActivity();
    }

    /**
     * Since shouldForceStart returns false, unresolved links are never launched; subclasses can
     * override only onStart, onSuccess and onError because the other methods are final.
     */
    public static class NoOpLaunchCallback implements LaunchCallback {
        @Override
        public final void onPreStart() {
        }
        @Override
        public void onStart() {
        }
        @Override
        public void onSuccess() {
        }
        @Override
        public void onError(Throwable t) {
        }
        @Override
        public final boolean shouldForceStart() {
            return false;
        }
        @Override
        public final void onNoResolveActivity() {
        }
    }

    /**
     * Same return codes as openWithCallback, but no step is reported anywhere.
     */
    public static int open(Context context, String deepUrl) {
        return openWithCallback(context, deepUrl, new NoOpLaunchCallback());
    }

    public static int openWithCallback(Context context, String deepUrl, @NonNull LaunchCallback callback) {
        // Returns before onPreStart, so the callback hears nothing about an empty URL or a null
        // context.
        if (TextUtils.isEmpty(deepUrl) || context == null) return 0;

        try {
            callback.onPreStart();
            Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 30) + deepUrl);
            Uri uri = Uri.parse(deepUrl);
            AdBrowseService service = ServiceProvider.get(AdBrowseService.class);

            // Keeps -1 when no service is registered, which falls through to the default flag
            // below.
            int browserFlags = -1;
            if (service != null) {
                browserFlags = service.getSchemeFlags(uri.getScheme());
            }

            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, 225));
            intent.setData(uri);

            Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 5), StringDecryptKt.decrypt(new byte[]{}, 2) + browserFlags);
            // Positive service flags replace the default entirely; a service result of 0, or the
            // initial -1, gives FLAG_ACTIVITY_NEW_TASK, which lets startActivity run from a
            // non-Activity context.
            if (browserFlags > 0) {
                intent.setFlags(browserFlags);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            PackageManager pm = context.getPackageManager();
            // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are
            // the ones startActivity can pick for an implicit intent.
            List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (activities != null && activities.size() > 0) {
                callback.onStart();
                context.startActivity(intent);
                callback.onSuccess();
                return 1;
            }
            // No activity resolved: the callback decides whether to launch anyway.
            callback.onNoResolveActivity();
            // Consulted only after onNoResolveActivity has fired.
            if (callback.shouldForceStart()) {
                callback.onStart();
                context.startActivity(intent);
                callback.onSuccess();
                return 1;
            }
            return 0;
        } catch (Throwable t) {
            // Any Throwable ends here with -1, including one thrown by the callback itself or by a
            // forced startActivity that finds no target.
            callback.onError(t);
            return -1;
        }

    }
}
