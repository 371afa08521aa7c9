package com.kwad.sdk.utils;

import android.content.Context;
import android.provider.Settings;

import com.kwad.sdk.core.oaid.OaidHelper;
import com.kwad.sdk.service.ServiceProvider;

/**
 * Device ids and the package list the host may hand to the SDK in place of reading them (this host hands in none), and the ids the
 * SDK reads: its device id (did) and OAID, their stored copies, and the ids the system keeps in its secure settings.
 */
public final class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    public static boolean isCustomOaidEnabled() {
        return false;
    }

    public static String getCustomOaid() {
        return null;
    }

    public static boolean hasCustomPackageList() {
        return false;
    }

    public static java.util.List<String> getCustomPackageList() {
        return null;
    }

    /** The SDK's device id (did) as the device-id component stored it. */
    public static String getDeviceId() {
        return ConfigFileReader.getDid(ServiceProvider.getContext());
    }

    public static String getOaid() {
        return OaidHelper.getOaid(ServiceProvider.getContext());
    }

    /** The OAID the SDK stored when it last read one. */
    public static String getOaidStorage(Context context) {
        return OaidHelper.getStoredOaid();
    }

    /** The android id the system stores in its secure settings. */
    public static String getAndroidIdStorage(Context context) {
        return readSecureSetting(context, Settings.Secure.ANDROID_ID);
    }

    /** The Bluetooth address the system stores in its secure settings ("" where the system hides it). */
    public static String getBluetoothStorage(Context context) {
        return readSecureSetting(context, "bluetooth_address");
    }

    private static String readSecureSetting(Context context, String name) {
        if (context == null) {
            return "";
        }
        try {
            String value = Settings.Secure.getString(context.getContentResolver(), name);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
