/*
 * Gathers device and app-environment attributes into an ordered key/value map on first request and
 * serializes them into one string for DeviceInfoProvider callers. getDeviceInfo lazily calls
 * fillInfoMap, which takes values from helper utilities and from the private probes for network
 * type, RAM class, dark mode, memory pressure and language, and buildInfoString then joins the
 * entries in insertion order. The infoEnabled flag, set through setEnabled, decides whether a
 * leading marker is inserted and which of two strings getPrefix returns. The user agent is
 * resolved separately and kept in a field after the first successful lookup.
 */
package com.kwad.sdk.core.deviceinfo;

import app.util.codec.StringDecryptKt;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.NetworkStateHelper;
import com.kwad.sdk.utils.PackageListUtils;
import com.kwad.sdk.utils.SystemInfoUtils;
import com.u.boh.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class DeviceInfoCollector implements DeviceInfoProvider {

    /**
     * Insertion-ordered, so the serialized string lists entries in the order fillInfoMap adds
     * them; it is filled once and reused while non-empty.
     */
    private Map<String, String> infoMap = new LinkedHashMap<>();
    /**
     * Stays null until resolveUserAgent runs with a non-null context and the lookup returns a
     * value.
     */
    private String userAgent;
    /**
     * Defaults to true, so a new collector emits the leading marker and the first prefix until
     * setEnabled(false) is called.
     */
    private boolean infoEnabled = true;
    /**
     * Static, so it is shared by all instances and overwritten by every resolveLanguage call.
     */
    private static Locale currentLocale;

    /**
     * Each entry is written as separator, key, delimiter, value, so even the first entry starts
     * with the separator; an empty map yields an empty builder.
     */
    private StringBuilder buildInfoString() {
        StringBuilder infoBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            infoBuilder.append(StringDecryptKt.decrypt(new byte[]{}, 202));
            infoBuilder.append(entry.getKey());
            infoBuilder.append(StringDecryptKt.decrypt(new byte[]{}, 103));
            infoBuilder.append(entry.getValue());
        }
        return infoBuilder;
    }

    /**
     * On API 24 and above the first entry of the default LocaleList wins, otherwise the JVM
     * default; a null result falls back to Locale.CHINESE, so the language code is never read from
     * null.
     */
    private static String resolveLanguage() {
        if (Build.VERSION.SDK_INT >= 24) {
            currentLocale = LocaleList.getDefault().get(0);
        } else {
            currentLocale = Locale.getDefault();
        }

        if (currentLocale == null) {
            currentLocale = Locale.CHINESE;
        }

        return currentLocale.getLanguage();
    }

    /**
     * Divides the argument by 512000 to pick a tier: 0 gives a fixed 524,288,000, 1 gives half the
     * argument times 1024, and 2 or more gives a third times 1024; for example 2,000,000 is tier
     * 3, giving 666,666 * 1024 = 682,665,984.
     */
    private static long calcPssBudget(long totalMemMb) {
        long size = totalMemMb / 512000;
        if (size == 0) {
            return 500 * 1024 * 1024L;
        }
        long maxBudget;
        if (size == 1) {
            maxBudget = totalMemMb / 2;
        } else {
            maxBudget = totalMemMb / 3;
        }
        return maxBudget * 1024;
    }

    private void fillInfoMap(Context context) {
        infoMap.put(StringDecoder.decode(new byte[]{}, 1), StringDecryptKt.decrypt(new byte[]{}, 89));
        infoMap.put(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 171));
        // Stored as "1" or "0", not as a boolean string.
        int arm64 = AbiUtil.isArm64(context) ? 1 : 0;
        infoMap.put(StringDecoder.decode(new byte[]{}, 101), String.valueOf(arm64));
        // Shifting right by 20 divides by 1,048,576 and drops any remainder.
        long totalMemMb = PackageListUtils.getTotalMemory(context) >> 20;
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 35), String.valueOf(totalMemMb));
        infoMap.put(StringDecoder.decode(new byte[]{}, 91), StringDecryptKt.decrypt(new byte[]{}, 216));
        infoMap.put(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 220));
        infoMap.put(StringDecoder.decode(new byte[]{}, 19), StringDecryptKt.decrypt(new byte[]{}, 213));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 247), String.valueOf(com.kwad.sdk.components.core.ComponentState.getState(context)));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 222), StringDecryptKt.decrypt(new byte[]{}, 175));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 103), getNetworkType(context));
        infoMap.put(StringDecoder.decode(new byte[]{}, 233), String.valueOf(isLowRam(context)));
        infoMap.put(StringDecoder.decode(new byte[]{}, 253), String.valueOf(isDarkMode(context)));
        int packageCheckCode = PackageListUtils.getPackageCheckCode(context);
        int malformed = 0;
        // Only codes 1 through 14 set the flag; zero, negative values and 15 or more leave it at
        // 0.
        if (packageCheckCode > 0 && packageCheckCode < 15) {
            malformed = 1;
        }
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 8), String.valueOf(malformed));
        infoMap.put(StringDecoder.decode(new byte[]{}, 240), resolveLanguage()); // 手机语言
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 43), String.valueOf(SystemInfoUtils.getScreenHeight(context)));
        infoMap.put(StringDecoder.decode(new byte[]{}, 139), String.valueOf(SystemInfoUtils.getScreenWidth(context)));
        infoMap.put(StringDecoder.decode(new byte[]{}, 31), String.valueOf(SystemInfoUtils.getScreenDensity(context)));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 120));
        infoMap.put(StringDecoder.decode(new byte[]{}, 157), String.valueOf(getMemoryPressure(context)));
    }

    /**
     * Caps the value at 524,288,000 (500 * 1024 * 1024), so 600 * 1024 * 1024 comes back as
     * 524,288,000, while smaller values pass through unchanged.
     */
    private static long clampMemoryLimit(long userLimit) {
        if (userLimit > 500 * 1024 * 1024L) {
            userLimit = 500 * 1024 * 1024L;
        }
        return userLimit;
    }

    /**
     * A null context returns "" without caching anything; an exception is logged and the method
     * returns whatever the field already held, which may be null.
     */
    private String resolveUserAgent(Context context) {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        if (context == null) {
            return "";
        }
        try {
            if (!TextUtils.isEmpty(userAgent)) {
                return userAgent;
            }
            // Below API 17 the value comes from a system property instead of the WebView default.
            if (Build.VERSION.SDK_INT >= 17) {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } else {
                userAgent = System.getProperty(StringDecoder.decode(new byte[]{}, 37));
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return userAgent;
    }

    /**
     * A null context and a missing active network each map to their own fixed string; Wi-Fi gets a
     * fixed label, mobile gets its subtype name (or the type name when that is empty), and every
     * other type gets a shared default.
     */
    private static String getNetworkType(Context context) {
        if (context == null) {
            return StringDecryptKt.decrypt(new byte[]{}, 102);
        }
        String netTypeStr;

        NetworkInfo networkInfo = NetworkStateHelper.getActiveNetworkInfo(context);
        if (networkInfo != null) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    netTypeStr = StringDecoder.decode(new byte[]{}, 181);
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    netTypeStr = networkInfo.getSubtypeName();
                    if (TextUtils.isEmpty(netTypeStr)) {
                        netTypeStr = networkInfo.getTypeName();
                    }
                    break;
                default:
                    netTypeStr = StringDecoder.decode(new byte[]{}, 252);
                    break;
            }
        } else {
            netTypeStr = StringDecoder.decode(new byte[]{}, 189);
        }
        return netTypeStr;
    }

    /**
     * Reports 1 unless the device is arm64 and the shifted total exceeds 4096; exactly 4096 still
     * counts as low, while arm64 with 6144 gives 0.
     */
    private static int isLowRam(Context context) {
        long totalMemMb = PackageListUtils.getTotalMemory(context) >> 20;
        boolean isLow = true;
        if (AbiUtil.isArm64(context) && totalMemMb > 4096) {
            isLow = false;
        }
        return isLow ? 1 : 0;
    }

    /**
     * Only the night-mask bits of uiMode count; an undefined night mode or any thrown error yields
     * 0, the same as explicit light mode.
     */
    private static int isDarkMode(Context context) {
        int nightIndex;
        try {
            int uiMode = context.getResources().getConfiguration().uiMode;
            nightIndex = uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightIndex == Configuration.UI_MODE_NIGHT_NO) {
                return 0;
            } else if (nightIndex == Configuration.UI_MODE_NIGHT_YES) {
                return 1;
            }
        } catch (Throwable e) {
            Logger2.printStackTraceOnly(e);
        }
        return 0;
    }

    /**
     * Adds the capped system threshold to a budget derived from this process's PSS, and returns 0
     * only when the system is not flagged low and available memory exceeds that sum, otherwise 1;
     * any exception here reaches getDeviceInfo's catch.
     */
    private static int getMemoryPressure(Context context) {
        ActivityManager service = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 201));
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        service.getMemoryInfo(info);
        long recommendedBudget = clampMemoryLimit(info.threshold) + calcPssBudget(Debug.getPss());
        boolean normal = !info.lowMemory && info.availMem > recommendedBudget;
        return normal ? 0 : 1;
    }


    @Override
    public final String getPrefix() {
        // The string chosen follows the flag last passed to setEnabled.
        return infoEnabled ? StringDecoder.decode(new byte[]{}, 51) : StringDecryptKt.decrypt(new byte[]{}, 82);
    }

    @Override
    public final String getUserAgent(Context context) {
        return resolveUserAgent(context);
    }

    @Override
    public final String getDeviceInfo(Context context) {
        try {
            // The map is filled only once, so later calls reuse values gathered with the first
            // call's context.
            if (infoMap.isEmpty()) {
                fillInfoMap(context);
            }
            StringBuilder infoBuilder = buildInfoString();
            // The marker goes at index 0, ahead of the first entry's separator.
            if (infoEnabled) {
                infoBuilder.insert(0, StringDecryptKt.decrypt(new byte[]{}, 210));
            }
            return infoBuilder.toString();
        } catch (Throwable e) {
            Logger2.w(StringDecoder.decode(new byte[]{}, 116), StringDecryptKt.decrypt(new byte[]{}, 36) + e.getMessage());
        }
        return "";
    }

    @Override
    public final void setEnabled(boolean enabled) {
        infoEnabled = enabled;
    }
}
