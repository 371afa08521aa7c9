package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

/** The ads' apps on the device: installed or not, launchable or not, and the system installer for a downloaded APK. */
public final class AppUtils {
    private AppUtils() {
    }

    public interface InstallCallback {
        void onError(Throwable throwable);

        void onSuccess();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getAppInstallStatus(context, packageName) == 1;
    }

    /** Whether the ad's app is installed. */
    public static boolean isAppInstalled(Context context, com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return isAppInstalled(context, com.kwad.sdk.core.response.adutil.AdInfoUtils.getAppPackageName(
                com.kwad.sdk.core.response.adutil.AdInfoUtils.getAdInfo(adTemplate)));
    }

    /** Whether an app on the device opens the URL (for the ad's app-store link). */
    public static boolean canHandleUrl(Context context, String url, com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** 1 when the package is installed, 0 when it is not, -1 when it cannot be told (no context or name). */
    public static int getAppInstallStatus(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return -1;
        }
        return PackageUtils.getPackageInfo(context, packageName, 0) != null ? 1 : 0;
    }

    /** An app's name is read only for a package the package manager shows. */
    public static boolean canReadAppName(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isAppLaunchable(Context context, String packageName) {
        return context != null && !TextUtils.isEmpty(packageName)
                && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /** Hands the APK to the system installer through the app's file provider. */
    public static void installApk(String apkPath, InstallCallback callback) {
        try {
            Context context = ServiceProvider.getContext();
            File apk = new File(apkPath);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            callback.onSuccess();
        } catch (Throwable t) {
            callback.onError(t);
        }
    }
}
