/*
 * Keeps one lazily created instance holding device and app descriptors as public fields, which
 * collect() fills from com.bridemex.device.DeviceInfo, AnalyticsAgent and android.os.Build. Until
 * collect() runs, the string fields other than orientation read as empty strings. The remaining
 * getters store nothing in the fields. Each call queries the helper class, ConfigStore, KvStore,
 * RemoteConfig or Locale again, so results reflect the current stored or remote values.
 */
package app.monitor.bridge.device;

import app.analytics.session.AnalyticsAgent;
import app.config6.ConfigStore;
import app.util.KvStore;
import app.device.DeviceIdManager;
import app.util.codec.StringDecryptKt;

import android.os.Build;
import android.text.TextUtils;

import com.app.config.RemoteConfig;
import com.u.boh.StringDecoder;

import java.util.Locale;

public class DeviceInfo {
    private static DeviceInfo instance;

    public String appId = "";
    public String deviceId = "";
    public String channel = "";
    public String serialNumber = "";
    public String kernelVersion = "";
    public String romVersion = "";
    public String carrier = "";
    public String screenResolution = "";
    /**
     * OS release version.
     */
    public String osRelease = "";
    /**
     * Device brand.
     */
    public String brand = "";
    /**
     * Device model.
     */
    public String model = "";
    /**
     * Set from a decoded string when the instance is built, and replaced each time collect() runs.
     */
    public String orientation = StringDecoder.decodeString(new byte[]{}, 177);
    public String buildFingerprint = "";
    public int batteryLevel = 0;

    private DeviceInfo() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so fields
     * set by collect() are seen by every caller.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public String getCpuModel() {
        return com.bridemex.device.DeviceInfo.getSavedKeyB();
    }

    public String getKernelBuild() {
        return com.bridemex.device.DeviceInfo.getDeviceId2();
    }

    public String getRomInfo() {
        return com.bridemex.device.DeviceInfo.loadOrCreateSecret();
    }

    /**
     * Reads AnalyticsAgent's context field at call time, so the result depends on that context
     * already being set there.
     */
    public String getAppId() {
        return com.bridemex.device.DeviceInfo.getCachedString(AnalyticsAgent.getInstance().context);
    }

    public String getSerial() {
        // Each call goes to RemoteConfig with a key decoded at call time, and the value is not
        // cached here.
        return RemoteConfig.fetchRemote(StringDecryptKt.decryptString(new byte[]{}, 194));
    }

    public String getNetworkOperator() {
        return ConfigStore.getInstance().getStoredValue();
    }

    public String getTimeZone() {
        return com.bridemex.device.DeviceInfo.getCachedValueA();
    }

    public String getUniqueId() {
        return ConfigStore.getInstance().getValueFor(AnalyticsAgent.getInstance().context);
    }

    public String getMacAddress() {
        return com.bridemex.device.DeviceInfo.getInstallId2();
    }

    public String getSimOperator() {
        // Gives "" when KvStore has no value under the decoded key.
        return KvStore.getString5(StringDecryptKt.decryptString(new byte[]{}, 60), "");
    }

    public String getIpAddress() {
        return com.bridemex.device.DeviceInfo.getWifiSsid();
    }

    /**
     * Fills the public fields from the device probes and the build constants.
     */
    public void collect() {
        deviceId = com.bridemex.device.DeviceInfo.getOrCreateRandomId();

        // The channel field takes whatever checkDailyStatus returns, read at collect time.
        channel = AnalyticsAgent.getInstance().checkDailyStatus();

        serialNumber = com.bridemex.device.DeviceInfo.getDeviceId3();
        kernelVersion = com.bridemex.device.DeviceInfo.getDeviceId4();
        romVersion = com.bridemex.device.DeviceInfo.getEffectiveValue();
        carrier = com.bridemex.device.DeviceInfo.getInstallId();
        screenResolution = com.bridemex.device.DeviceInfo.getVersionName();
        // The three Build constants are fixed for the running system, so repeated collect() calls
        // give the same values.
        osRelease = android.os.Build.VERSION.RELEASE;
        brand = android.os.Build.BRAND;
        model = android.os.Build.MODEL;
        buildFingerprint = com.bridemex.device.DeviceInfo.getPackageName();

        // Only a result of exactly 2 picks the first decoded string. Any other value, for example
        // 0 or 1, picks the second.
        orientation = com.bridemex.device.DeviceInfo.getNetworkType() == 2 ?
                StringDecryptKt.decryptString(new byte[]{}, 121) : StringDecryptKt.decryptString(new byte[]{}, 23);
    }

    public int getVersionCode() {
        // Returns 0 when nothing is stored under the decoded key.
        return KvStore.getInt4(StringDecoder.decodeString(new byte[]{}, 235), 0);
    }

    public String getProperty() {
        return KvStore.getString5(StringDecoder.decodeString(new byte[]{}, 127), "");
    }

    public String getCpuAbi() {
        return com.bridemex.device.DeviceInfo.readSavedValueFive();
    }

    public String getBatteryLevelText() {
        // Converts the helper's result to text, so a value of 3 becomes "3".
        return String.valueOf(com.bridemex.device.DeviceInfo.getSimOperatorType());
    }

    /**
     * Get country.
     */
    public String getCountry3() {
        // Return locale country
        return Locale.getDefault().getCountry();
    }

    public String getTotalMemory() {
        return com.bridemex.device.DeviceInfo.getStoredOaid();
    }

    /**
     * Returns the stored country code, or the locale country when none is stored.
     */
    public String getCountryCode() {
        // For example, a stored "" makes TextUtils.isEmpty true, so an en_US default locale yields
        // "US". A stored "DE" is returned as is.
        String countryCode = KvStore.getString5(StringDecryptKt.decryptString(new byte[]{}, 110), "");
        return TextUtils.isEmpty(countryCode) ?
                Locale.getDefault().getCountry() : countryCode;
    }

    public String getRootState() {
        // Decoded before the check on every call and returned whenever checkReflectiveAccess gives
        // anything other than 1.
        String fallback = StringDecryptKt.decryptString(new byte[]{}, 101);
        return com.bridemex.device.DeviceInfo.checkReflectiveAccess() == 1 ?
                StringDecoder.decodeString(new byte[]{}, 160) :
                fallback;
    }

    public int getNetworkType() {
        // Reads a stored int from the helper, a different call from the getNetworkType that
        // collect() tests.
        return com.bridemex.device.DeviceInfo.getStoredInt();
    }

    public String getProcessName() {
        // Delegates to the DeviceIdManager singleton and returns its hashed id unchanged.
        return DeviceIdManager.getInstance()
                .computeHashedId();
    }

    public String getFreeStorage() {
        return com.bridemex.device.DeviceInfo.getAppToken();
    }
}
