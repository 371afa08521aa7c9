package com.kwad.sdk.device;

/** A source of device identifiers that the host may hand to DeviceIdentifier.setProvider. */
public interface DeviceInfoSource extends DeviceInfoProvider {
}
