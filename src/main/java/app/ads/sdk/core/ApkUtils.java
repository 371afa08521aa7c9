package app.ads.sdk.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import app.ads.sdk.HashUtil;

/**
 * APK helpers of the self-hosted ads: where an ad's APK is downloaded to, whether a file is a
 * readable APK and which package it holds, and whether that app is installed (and opening it).
 */
public final class ApkUtils {

    private ApkUtils() {
    }

    /** The download target of the APK at {@code url} (it may not exist yet); null without a url or storage. */
    public static File getApkFile(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir == null ? null : new File(dir, HashUtil.hash(url) + ".apk");
    }

    public static boolean isApkValid(Context context, String path) {
        return archiveInfo(context, path) != null;
    }

    public static String getApkPackageName(Context context, File apk) {
        PackageInfo info = apk == null ? null : archiveInfo(context, apk.getPath());
        return info == null ? null : info.packageName;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }

    private static PackageInfo archiveInfo(Context context, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        return context.getPackageManager().getPackageArchiveInfo(path, 0);
    }
}
