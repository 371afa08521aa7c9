/*
 * Minimal DeviceInfoProvider that reports only the package name and app version, with an empty
 * user agent and prefix.
 */
package com.kwad.sdk.core.deviceinfo;

import android.content.Context;

import com.kwad.sdk.utils.SystemInfoUtils;
import com.u.boh.StringDecoder;

public final class EmptyDeviceInfoProvider implements DeviceInfoProvider {

    /**
     * The flag is ignored, so the output never depends on it.
     */
    @Override
    public final void setEnabled(boolean isEnabled) {
    }

    @Override
    public final String getDeviceInfo(Context context) {
        // The result is a fixed lead-in, then the package name, a separator and the version name,
        // in that order.
        StringBuilder infoBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 70));
        infoBuilder.append(context.getPackageName()).append(StringDecoder.decode(new byte[]{}, 240)).append(SystemInfoUtils.getAppVersionName(context));
        return infoBuilder.toString();
    }

    @Override
    public final String getUserAgent(Context context) {
        return "";
    }

    @Override
    public final String getPrefix() {
        return "";
    }
}
