package com.kwad.sdk.core.deviceinfo;

import android.content.Context;

/** The device-info string and user agent the SDK hands on (the full collector, or the empty one). */
public interface DeviceInfoProvider {
    void setEnabled(boolean enabled);

    String getDeviceInfo(Context context);

    String getUserAgent(Context context);

    String getPrefix();
}
