/*
 * Builds AppPackageInfo records for packages on the device and turns them into JSON arrays.
 * getInstalledPackages takes one of two paths: a configured custom package list (reportMethod 3),
 * or, only when a browse service exists and SystemUtils allows it, apps found by an intent query
 * (method 1), then leftover names from PackageListUtils (method 2), then names supplied by the
 * browse service. queryPackageArrays instead splits a given name list into installed and missing
 * arrays. All paths share toAppPackageInfo for each record and toJsonArray and toJsonObject for
 * output.
 */
package com.kwad.components.ad.installed;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.app.AppPackageInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.function.Consumer2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageListUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppPackageCollector {
    /**
     * Copies name, version and install and update times from packageInfo into a new record; the
     * record is built even when applicationInfo is null.
     */
    public static AppPackageInfo toAppPackageInfo(@NonNull PackageInfo packageInfo, @Nullable PackageManager packageManager) {
        AppPackageInfo appPackageInfo = new AppPackageInfo();
        appPackageInfo.packageName = packageInfo.packageName;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // isSystemApp is filled only when applicationInfo exists; either flag check marks the
        // package as system.
        if (applicationInfo != null) {
            appPackageInfo.isSystemApp = AppPackageCollector.isSystemApp(applicationInfo) ||
                    AppPackageCollector.isUpdatedSystemApp(packageInfo.applicationInfo);
        }
        appPackageInfo.versionName = packageInfo.versionName;
        appPackageInfo.firstInstallTime = packageInfo.firstInstallTime;
        appPackageInfo.lastUpdateTime = packageInfo.lastUpdateTime;
        // The label is loaded only with a package manager and read permission from AppUtils; a
        // failure is logged and appName stays unset. reportMethod is left to callers.
        if (packageManager != null && packageInfo.applicationInfo != null && AppUtils.canReadAppName(
                ServiceProvider.getContext(),
                packageInfo.packageName)) {
            try {
                CharSequence name = packageInfo.applicationInfo.loadLabel(packageManager);
                appPackageInfo.appName = name.toString();
            } catch (Throwable t) {
                Logger2.printStackTraceOnly(t);
            }
        }

        return appPackageInfo;
    }

    @NonNull
    private static Map<String, AppPackageInfo> collectPackages(Context context, List<String> list) {
        HashMap<String, AppPackageInfo> hashMap = new HashMap<>();
        if (context != null && list != null) {

            // Names with no package info or that throw are skipped; entries are keyed by the
            // returned package name, so duplicates collapse.
            for (String packageName : list) {
                try {
                    // The package manager is fetched per name inside the try, so a failure there
                    // only skips that name.
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                    if (packageInfo != null) {
                        AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                        hashMap.put(appPackageInfo.packageName, appPackageInfo);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return hashMap;
    }

    @NonNull
    public static Map<String, AppPackageInfo> getInstalledPackages(Context context) {
        HashMap<String, AppPackageInfo> hashMap = new HashMap<>();

        // A null context yields an empty map rather than an exception.
        if (context == null) {
            return hashMap;
        }
        PackageManager packageManager = context.getPackageManager();
        // The custom-list branch returns without consulting the browse service or
        // isAppListAllowed.
        if (DeviceIdUtils.hasCustomPackageList()) {
            try {
                List<String> packageNames = DeviceIdUtils.getCustomPackageList();
                if (packageNames == null || packageNames.isEmpty()) {
                    return hashMap;
                }

                // Iterates a copy, so the list returned by DeviceIdUtils is never walked directly;
                // a failing package is skipped, and an outer failure returns what was gathered.
                for (String packageName : new ArrayList<>(packageNames)) {
                    try {
                        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                        if (packageInfo == null) {
                            continue;
                        }
                        AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                        appPackageInfo.reportMethod = 3;
                        hashMap.put(appPackageInfo.packageName, appPackageInfo);
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Exception ignored) {
            }
            return hashMap;
        } else {
            AdBrowseService adBrowseService = ServiceProvider.get(AdBrowseService.class);
            // With no browse service or without permission the result is an empty map.
            if (adBrowseService != null && SystemUtils.isAppListAllowed()) {
                try {
                    List<String> packageList = PackageListUtils.getPackageList(context);
                    Intent intent = new Intent(StringDecryptKt.decryptString(new byte[]{}, 111), null);
                    intent.addCategory(StringDecryptKt.decryptString(new byte[]{}, 33));
                    List<ResolveInfo> queryIntentActivities =
                            context.getPackageManager().queryIntentActivities(intent, 32);
                    // This loop has no per-item catch, so one exception ends it and skips the
                    // second loop; entries already added are kept.
                    for (ResolveInfo resolveInfo : queryIntentActivities) {
                        if (resolveInfo != null) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            if (activityInfo != null && !TextUtils.isEmpty(activityInfo.packageName)) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                // Removing each resolved name leaves packageList with only names
                                // the intent query missed. Example: the query finds a and b,
                                // packageList holds a, b, c; a and b get method 1 and only c is
                                // retried below with method 2.
                                if (!(packageList == null || packageList.isEmpty())) {
                                    packageList.remove(packageName);
                                }
                                // A name the query returned but PackageUtils cannot resolve is
                                // still removed from packageList, so it is not retried in the
                                // second loop.
                                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                                if (packageInfo != null) {
                                    AppPackageInfo appPackageInfo =
                                            toAppPackageInfo(packageInfo, packageManager);
                                    appPackageInfo.reportMethod = 1;
                                    hashMap.put(appPackageInfo.packageName, appPackageInfo);
                                }
                            }
                        }
                    }

                    if (packageList != null && !packageList.isEmpty()) {

                        for (String packageName : packageList) {
                            try {
                                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                                if (packageInfo == null) {
                                    continue;
                                }
                                AppPackageInfo appPackageInfo =
                                        toAppPackageInfo(packageInfo, packageManager);
                                appPackageInfo.reportMethod = 2;
                                hashMap.put(appPackageInfo.packageName, appPackageInfo);
                            } catch (Throwable ignored) {
                            }

                        }
                    }
                } catch (Exception ignored) {
                }
                // Runs even if the block above threw; its entries replace earlier ones with the
                // same package name and get no reportMethod here.
                hashMap.putAll(collectPackages(context, adBrowseService.getPackageNames()));
            }

            return hashMap;
        }
    }

    private static boolean isUpdatedSystemApp(ApplicationInfo applicationInfo) {
        // Tests one bit of the flags; a set bit here or in isSystemApp's bit makes
        // toAppPackageInfo report a system app.
        return (applicationInfo.flags & 128) != 0;
    }

    public static void asyncGetInstalledPackages(Context context,
            Consumer2<JSONArray> consumer) {
        // The scan and the consumer call both run inside the background task, not on the caller's
        // thread.
        ExecutorUtils.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                JSONArray toJsonArray = AppPackageCollector.toJsonArray(
                        AppPackageCollector.getInstalledPackages(context));
                consumer.accept(toJsonArray);
            }
        });
    }

    @NonNull
    public static JSONArray[] queryPackageArrays(Context context, List<String> list) {
        // Both slots stay null when context, list or browse service is missing, the list is empty,
        // or the app list is not allowed.
        JSONArray[] jsonArrays = new JSONArray[2];
        AdBrowseService adBrowseService = ServiceProvider.get(AdBrowseService.class);
        if (context == null || list == null || list.isEmpty() || adBrowseService == null) {
            return jsonArrays;
        }

        if (!SystemUtils.isAppListAllowed()) {
            return jsonArrays;
        }

        // installedMap is keyed by the returned package name, missingMap by the requested name.
        Map<String, AppPackageInfo> installedMap = new HashMap<>();
        Map<String, AppPackageInfo> missingMap = new HashMap<>();
        for (String packageName : list) {

            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                // Index 0 gets installed packages in full; index 1 gets requested names with no
                // package info or whose lookup threw, carrying only packageName.
                if (packageInfo != null) {
                    AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                    installedMap.put(appPackageInfo.packageName, appPackageInfo);
                } else {
                    AppPackageInfo appPackageInfo = new AppPackageInfo();
                    appPackageInfo.packageName = packageName;
                    missingMap.put(packageName, appPackageInfo);
                }
            } catch (Exception ex) {
                AppPackageInfo appPackageInfo = new AppPackageInfo();
                appPackageInfo.packageName = packageName;
                missingMap.put(packageName, appPackageInfo);
            }

        }
        jsonArrays[0] = toJsonArray(installedMap);
        jsonArrays[1] = toJsonArray(missingMap);
        return jsonArrays;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull Map<String, AppPackageInfo> map) {
        JSONArray jsonArray = new JSONArray();
        try {
            // Entries with a null value or empty packageName are dropped; output order follows
            // HashMap iteration, and an exception returns the array built so far.
            for (String key : map.keySet()) {
                AppPackageInfo appPackageInfo = map.get(key);
                if (appPackageInfo != null && !TextUtils.isEmpty(appPackageInfo.packageName)) {
                    JsonUtils.appendObject(jsonArray, toJsonObject(appPackageInfo));
                }
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return jsonArray;
    }

    public static JSONObject toJsonObject(AppPackageInfo appPackageInfo) {
        JSONObject jsonObject = new JSONObject();

        // Seven fields per package; isSystemApp is written as 1 or 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 58),
                appPackageInfo.packageName);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 164),
                appPackageInfo.isSystemApp ? 1 : 0);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 151),
                appPackageInfo.versionName);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 174),
                appPackageInfo.firstInstallTime);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 251),
                appPackageInfo.lastUpdateTime);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 211),
                appPackageInfo.reportMethod);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 250),
                appPackageInfo.appName);
        return jsonObject;
    }

    private static boolean isSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & 1) != 0;
    }
}
