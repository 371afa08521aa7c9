package com.kwad.sdk.device;

/** The device identifiers the SDK reads (each an info JSON string). */
public interface DeviceInfoProvider {
    String getImei();

    String getMeid();

    String getSerial();

    String getIccId();

    String getOaid();
}
