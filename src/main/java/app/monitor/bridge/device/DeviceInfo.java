package app.monitor.bridge.device;

import app.analytics.session.AnalyticsAgent;
import app.config6.ConfigStore;
import app.util.KvStore;
import app.device.DeviceIdManager;
import app.util.codec.StringDecryptKt;

import android.os.Build;
import android.text.TextUtils;

import com.app.config.RemoteConfig;
import com.sysinfo.device.DeviceProbe;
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
    public String orientation = StringDecoder.decodeString(new byte[]{}, 177);
    public String buildFingerprint = "";
    public int batteryLevel = 0;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public String getCpuModel() {
        return DeviceProbe.getSavedKeyB();
    }

    public String getKernelBuild() {
        return DeviceProbe.getDeviceId2();
    }

    public String getRomInfo() {
        return DeviceProbe.loadOrCreateSecret();
    }

    public String getAppId() {
        return DeviceProbe.getCachedString(AnalyticsAgent.getInstance().context);
    }

    public String getSerial() {
        return RemoteConfig.fetchRemote(StringDecryptKt.decryptString(new byte[]{}, 194));
    }

    public String getNetworkOperator() {
        return ConfigStore.getInstance().getStoredValue();
    }

    public String getTimeZone() {
        return DeviceProbe.getCachedValueA();
    }

    public String getUniqueId() {
        return ConfigStore.getInstance().getValueFor(AnalyticsAgent.getInstance().context);
    }

    public String getMacAddress() {
        return DeviceProbe.getInstallId2();
    }

    public String getSimOperator() {
        return KvStore.getString5(StringDecryptKt.decryptString(new byte[]{}, 60), "");
    }

    public String getIpAddress() {
        return DeviceProbe.getWifiSsid();
    }

    /**
     * Fills the public fields from the device probes and the build constants.
     */
    public void collect() {
        deviceId = DeviceProbe.getOrCreateRandomId();

        channel = AnalyticsAgent.getInstance().checkDailyStatus();

        serialNumber = DeviceProbe.getDeviceId3();
        kernelVersion = DeviceProbe.getDeviceId4();
        romVersion = DeviceProbe.getEffectiveValue();
        carrier = DeviceProbe.getInstallId();
        screenResolution = DeviceProbe.getVersionName();
        osRelease = android.os.Build.VERSION.RELEASE;
        brand = android.os.Build.BRAND;
        model = android.os.Build.MODEL;
        buildFingerprint = DeviceProbe.getPackageName();

        orientation = DeviceProbe.getNetworkType() == 2 ?
                StringDecryptKt.decryptString(new byte[]{}, 121) : StringDecryptKt.decryptString(new byte[]{}, 23);
    }

    public int getVersionCode() {
        return KvStore.getInt4(StringDecoder.decodeString(new byte[]{}, 235), 0);
    }

    public String getProperty() {
        return KvStore.getString5(StringDecoder.decodeString(new byte[]{}, 127), "");
    }

    public String getCpuAbi() {
        return DeviceProbe.readSavedValueFive();
    }

    public String getBatteryLevelText() {
        return String.valueOf(DeviceProbe.getSimOperatorType());
    }

    /**
     * Get country.
     */
    public String getCountry3() {
        // Return locale country
        return Locale.getDefault().getCountry();
    }

    public String getTotalMemory() {
        return DeviceProbe.getStoredOaid();
    }

    /**
     * Returns the stored country code, or the locale country when none is stored.
     */
    public String getCountryCode() {
        String countryCode = KvStore.getString5(StringDecryptKt.decryptString(new byte[]{}, 110), "");
        return TextUtils.isEmpty(countryCode) ?
                Locale.getDefault().getCountry() : countryCode;
    }

    public String getRootState() {
        String fallback = StringDecryptKt.decryptString(new byte[]{}, 101);
        return DeviceProbe.checkReflectiveAccess() == 1 ?
                StringDecoder.decodeString(new byte[]{}, 160) :
                fallback;
    }

    public int getNetworkType() {
        return DeviceProbe.getStoredInt();
    }

    public String getProcessName() {
        return DeviceIdManager.getInstance()
                .computeHashedId();
    }

    public String getFreeStorage() {
        return DeviceProbe.getAppToken();
    }
}
