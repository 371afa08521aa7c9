package com.kwad.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.kwad.sdk.service.ServiceProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The installed packages and the device facts the SDK's device info carries. */
public final class PackageListUtils {
    private PackageListUtils() {
    }

    /** The names of the installed packages (empty when the list may not be read). */
    public static List<String> getPackageList(Context context) {
        List<String> names = new ArrayList<>();
        try {
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                names.add(info.packageName);
            }
        } catch (Exception ignored) {
        }
        return names;
    }

    /** The number of installed packages: a device that shows only a few is marked in the device info. */
    public static int getPackageCheckCode(Context context) {
        return getPackageList(context).size();
    }

    /** Today's date: the device-id cache is reset when the saved key differs. */
    public static String getCurrentCheckKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static long getTotalMemory(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            return info.totalMem;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String getRamSize() {
        Context context = ServiceProvider.getContext();
        return context == null ? "" : String.valueOf(getTotalMemory(context));
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getRomInfo() {
        return Build.DISPLAY;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static int getScreenWidth(Context context) {
        return SystemInfoUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return SystemInfoUtils.getScreenHeight(context);
    }
}
