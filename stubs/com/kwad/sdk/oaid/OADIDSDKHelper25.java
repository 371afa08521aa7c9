// Stand-in for the SDK's wrapper around the device-vendor OAID SDK (MSA), which this app does not ship:
// the wrapped SDK is absent, so isSupport() is false and getOAId answers with no id.
package com.kwad.sdk.oaid;

import android.content.Context;

public final class OADIDSDKHelper25 {

    public interface OaidCallback {
        void onOaidResult(String oaid);
    }

    private OADIDSDKHelper25() {
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidCallback callback) {
        if (callback != null) {
            callback.onOaidResult("");
        }
    }
}
