/*
 * Serves device identifiers through one shared instance that hands each lookup to a static
 * DeviceInfoSource. Until setProvider supplies one, each getter returns the same JSON placeholder
 * built by buildInfoJson instead of an identifier.
 */
package com.kwad.sdk.device;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public class DeviceIdentifier implements DeviceInfoProvider {
    private static volatile DeviceIdentifier instance;
    /**
     * Static, so one setProvider call affects every caller; passing null brings back the
     * placeholder answers.
     */
    private static DeviceInfoSource provider;

    private DeviceIdentifier() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static synchronized DeviceIdentifier getInstance() {
        if (instance == null) {
            synchronized (DeviceIdentifier.class) {
                if (instance == null) {
                    instance = new DeviceIdentifier();
                }
            }
        }
        return instance;
    }

    private static String getDefaultInfo() {
        // Always passes flag false and code 2, so every default answer is the same string.
        return buildInfoJson(false, "", 2);
    }

    public static void setProvider(DeviceInfoSource infoProvider) {
        provider = infoProvider;
    }

    @Override
    public final String getImei() {
        if (provider != null) {
            return provider.getImei();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getMeid() {
        if (provider != null) {
            return provider.getMeid();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getSerial() {
        if (provider != null) {
            return provider.getSerial();
        }
        return getDefaultInfo();
    }


    @Override
    public final String getIccId() {
        if (provider != null) {
            return provider.getIccId();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getOaid() {
        if (provider != null) {
            return provider.getOaid();
        }
        return getDefaultInfo();
    }


    /**
     * Stores the boolean and int as strings and the object as given; for example (true, x, 3)
     * yields entries "true", x and "3", written in the HashMap's iteration order.
     */
    public static String buildInfoJson(boolean z, Object obj, int i) {
        final HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, 97), String.valueOf(z));
        hashMap.put(StringDecryptKt.decrypt(new byte[]{}, 66), obj);
        hashMap.put(StringDecryptKt.decrypt(new byte[]{}, 186), String.valueOf(i));
        return new JSONObject(hashMap).toString();
    }

}
