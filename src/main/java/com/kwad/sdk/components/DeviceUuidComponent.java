package com.kwad.sdk.components;

import android.text.TextUtils;

import com.kwad.sdk.utils.ConfigFileReader;

import java.util.UUID;

/** The SDK's device uuid: made once on this install and kept with the SDK's device ids. The SDK init registers it. */
public class DeviceUuidComponent {
    private static final String PREFS_DEVICE = "ksadsdk_device";
    private static final String KEY_DEVICE_UUID = "device_uuid";

    public synchronized String getDeviceUuid() {
        String uuid = ConfigFileReader.getString(PREFS_DEVICE, KEY_DEVICE_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            ConfigFileReader.putString(PREFS_DEVICE, KEY_DEVICE_UUID, uuid);
        }
        return uuid;
    }
}
