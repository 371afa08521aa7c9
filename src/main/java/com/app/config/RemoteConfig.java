/*
 * Looks up string values through a native method, but only after the SDK manager reports it is
 * ready, and holds one static completion listener. loadConfig and getConfigValue both go through
 * fetchRemote with an encoded key. getConfigValue then reads the result as a JSON object and pulls
 * out one field. setListener stores the listener in a static field and notifyListener calls it.
 */
package com.app.config;

import app.eventlog.config.SdkManager;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import com.u.boh.StringDecoder;
import com.sdk.bootstrap.SdkBootstrap;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {
    public interface Callback2 {
        void onComplete();
    }

    /**
     * Only one listener is kept; setListener replaces it, and passing null clears it.
     */
    private static Callback2 listener = null;

    public static void notifyListener() {
        // Copies the field into a local so the null check and the call use the same reference.
        Callback2 current = listener;
        if (current != null)
            current.onComplete();
    }

    private RemoteConfig() {
    }

    public static String loadConfig() {
        return fetchRemote(StringDecoder.decode(new byte[]{
        },212));
    }

    // Returns the native value for the key once the SDK is ready, otherwise an empty string.
    public static String fetchRemote(String fieldKey) {
        String debugMsg = StringDecoder.decode(new byte[]{
        },234) + fieldKey;
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{
        },212), debugMsg);

        // Stays empty when the SDK is not ready, so callers get an empty string rather than null.
        String remoteValue = "";
        SdkManager sdkEntry = SdkManager.obtainInstance();

        if (sdkEntry.isReady()) {
            remoteValue = ZQGnMsYYQCsG(fieldKey);
            debugMsg = StringDecoder.decode(new byte[]{
            },36) + fieldKey + StringDecryptKt.decryptString(new byte[]{
            },198) + remoteValue;
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{
            },124), debugMsg);

            // The native lookup may return null; it is turned into an empty string to keep the
            // same contract as the not-ready path.
            if (remoteValue == null) {
                remoteValue = "";
            }
        }
        return remoteValue;
    }

    public static void initSdk() {
        SdkBootstrap.start();
    }

    /**
     * Implemented in native code; fetchRemote calls it only once isReady returns true.
     */
    public static native String ZQGnMsYYQCsG(String key);

    public static void setListener(Callback2 listener2) {
        RemoteConfig.listener = listener2;
    }

    public static String getConfigValue(String key) {
        String value = "";
        String jsonString = fetchRemote(StringDecryptKt.decryptString(new byte[]{
        },149));
        // An empty or missing JSON string skips parsing, and the method returns an empty string.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.has(key)) {
                    Object object = jsonObject.get(key);
                    // String.valueOf turns non-string JSON values into text, so a number 5 becomes
                    // "5" and a JSON null becomes "null".
                    value = String.valueOf(object);
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed, and the method still returns an empty string.
                e.printStackTrace();
            }
        }

        String debugMsg = StringDecryptKt.decryptString(new byte[]{
        },150) + key + StringDecryptKt.decryptString(new byte[]{
        },52) + value;
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{
        },69), debugMsg);
        return value;
    }
}
