package com.bridemex.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Map;
import java.util.UUID;

import app.crypto.AppHolder;

/**
 * Static device and app identity values used by the ad, analytics, pay and push code.
 * Stored values live in the "device_info" preferences; configured values (app id, channel, keys,
 * server URLs) are read from those preferences first, then from the manifest's meta-data.
 */
public final class DeviceInfo {

    private static final String PREFS = "device_info";

    private DeviceInfo() {
    }

    private static Context context() {
        return AppHolder.INSTANCE.getApplication();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String stored(String key) {
        return prefs().getString(key, "");
    }

    private static String storedOrCreated(String key) {
        SharedPreferences prefs = prefs();
        String value = prefs.getString(key, "");
        if (value.isEmpty()) {
            value = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }

    /** A configured value: the stored setting, else the manifest meta-data of that name, else the default. */
    public static String getConfigString(String key, String defaultValue) {
        String value = prefs().getString(key, null);
        if (value != null) {
            return value;
        }
        Bundle metaData = metaData();
        if (metaData != null && metaData.get(key) != null) {
            return String.valueOf(metaData.get(key));
        }
        return defaultValue;
    }

    private static Application metaDataOwner;
    private static Bundle metaData;

    /** The manifest's meta-data, read once per application (it does not change while the app runs). */
    private static synchronized Bundle metaData() {
        Application app = AppHolder.INSTANCE.getApplication();
        if (app != metaDataOwner) {
            metaData = null;
            try {
                ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                metaData = info.metaData;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            metaDataOwner = app;
        }
        return metaData;
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /** The app's own persistent device id (used where the Android id would be). */
    public static String loadOrCreateSecret() {
        return storedOrCreated("secret");
    }

    /** A second persistent random id, the last fallback for the OAID. */
    public static String getOrCreateRandomId() {
        return storedOrCreated("random_id");
    }

    /** The cached IMEI; empty when none was stored. */
    public static String getCachedValueA() {
        return stored("imei");
    }

    /** The cached OAID read through the given context. */
    public static String getCachedString(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("oaid_cache", "");
    }

    public static String getStoredOaid() {
        return stored("oaid");
    }

    /** The app id of the ad and analytics back ends. */
    public static String getDeviceId3() {
        return getConfigString("appid", "");
    }

    /** The channel name sent with requests. */
    public static String getDeviceId4() {
        return getChannel();
    }

    public static String getChannel() {
        return getConfigString("channel", "");
    }

    /** The app's version name (read once per application); empty when the package is not found. */
    public static synchronized String getVersionName() {
        Application app = AppHolder.INSTANCE.getApplication();
        if (app != versionOwner) {
            try {
                versionName = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                versionName = "";
            }
            versionOwner = app;
        }
        return versionName;
    }

    private static Application versionOwner;
    private static String versionName;

    /** The value the device reports with each analytics event: the stored setting "effective_value", else empty. */
    public static String getEffectiveValue() {
        return stored("effective_value");
    }

    public static String getHashId() {
        return getConfigString("lsn", "");
    }

    /** The product id. */
    public static String getInstallId() {
        return getConfigString("pid", "");
    }

    /** The key that request signatures are made with. */
    public static String getNetworkType2() {
        return getConfigString("appkey", "");
    }

    public static String getConfig() {
        return getConfigString("config", "");
    }

    public static String getFixedRefer() {
        return getConfigString("refer", "");
    }

    public static String getDeviceTag() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getInfo() {
        return Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    public static int getSavedVersionNumber() {
        return prefs().getInt("version_number", 0);
    }

    public static int getCheckFlag() {
        return prefs().getInt("check_flag", 0);
    }

    /** 1 when debug output is switched on. */
    public static int getStoredInt() {
        return prefs().getInt("debug", 0);
    }

    public static int getDebugFlag() {
        return getStoredInt();
    }

    public static String getWifiSsid() {
        try {
            WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null || info.getSSID() == null ? "" : info.getSSID();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static int getVolumeLevel() {
        AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private static Intent batteryStatus() {
        return context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** Battery charge in percent, -1 when unknown. */
    public static int getBatteryLevel() {
        Intent status = batteryStatus();
        if (status == null) {
            return -1;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** Battery charging state (BatteryManager.BATTERY_STATUS_*), -1 when unknown. */
    public static int getBatteryLevel2() {
        Intent status = batteryStatus();
        return status == null ? -1 : status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }

    public static String getMapValue(Map<?, ?> map, String key) {
        if (map == null) {
            return "";
        }
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static void putJsonString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String readSavedValueOne() {
        return stored("saved_one");
    }

    public static String readSavedValueTwo() {
        return stored("saved_two");
    }

    public static String getSavedKey() {
        return stored("saved_key");
    }

    public static String getGatedStoredValue() {
        return stored("gated_value");
    }

    /** The stored device id; empty when none was stored. */
    public static String getStoredId() {
        return stored("device_id");
    }

    /** The second stored device id; empty when none was stored. */
    public static String getDeviceId2() {
        return stored("device_id2");
    }

    /** The stored network type code; 0 when none was stored. */
    public static int getNetworkType() {
        return prefs().getInt("network_type", 0);
    }

    /** The value stored once its permission was granted (the gated value). */
    public static String getPermissionGatedValue() {
        return getGatedStoredValue();
    }

    public static String getPropertyValue() {
        return stored("property_value");
    }

    public static String getSavedKeyB() {
        return stored("saved_key_b");
    }

    public static String readSavedValueFive() {
        return stored("saved_five");
    }

    /** The second stored install id; empty when none was stored. */
    public static String getInstallId2() {
        return stored("install_id2");
    }

    public static String getAppToken() {
        return stored("app_token");
    }

    public static String getPackageName() {
        return context().getPackageName();
    }

    /** The stored SIM operator type code; 0 when none was stored. */
    public static int getSimOperatorType() {
        return prefs().getInt("sim_operator_type", 0);
    }

    /** The stored result of the reflective-access check (1 when it passed); 0 when none was stored. */
    public static int checkReflectiveAccess() {
        return prefs().getInt("reflective_access", 0);
    }
}
