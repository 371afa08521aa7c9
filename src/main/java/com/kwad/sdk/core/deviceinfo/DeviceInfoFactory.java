/*
 * Hands out one of two lazily created, process-wide DeviceInfoProvider instances and applies the
 * caller's prefix flag to it before returning it.
 */
package com.kwad.sdk.core.deviceinfo;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.log.Logger2;
import com.u.boh.StringDecoder;

public final class DeviceInfoFactory {

    private static DeviceInfoProvider sharedCollector;
    private static DeviceInfoProvider sharedEmptyProvider;

    public static DeviceInfoProvider selectProvider(boolean preferFullProvider, boolean enableExtendedPrefix) {
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 108), StringDecryptKt.decrypt(new byte[]{}, 161) + preferFullProvider + StringDecoder.decode(new byte[]{}, 236) + enableExtendedPrefix);
        DeviceInfoProvider chosen;
        if (preferFullProvider) {
            if (sharedCollector == null) {
                sharedCollector = new DeviceInfoCollector();
            }
            chosen = sharedCollector;
        } else {
            if (sharedEmptyProvider == null) {
                sharedEmptyProvider = new EmptyDeviceInfoProvider();
            }
            chosen = sharedEmptyProvider;
        }
        // The flag is applied again on every call, so the latest caller's value replaces any
        // earlier one on the shared instance; for the empty provider it has no effect.
        chosen.setEnabled(enableExtendedPrefix);
        Logger2.d(StringDecoder.decode(new byte[]{}, 238), StringDecryptKt.decrypt(new byte[]{}, 170) + chosen);
        return chosen;
    }
}
