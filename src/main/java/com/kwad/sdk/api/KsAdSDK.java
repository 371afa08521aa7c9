package com.kwad.sdk.api;

import android.content.Context;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.sdk.KsAdSDKImpl;

/** The SDK's public entry: the host's Kuaishou adapter starts the SDK here with its app id. */
public final class KsAdSDK {

    private KsAdSDK() {
    }

    public static void init(Context context, String appId) {
        KsAdSDKImpl.get().init(context, appId);
    }

    public static boolean isInitialized() {
        return KsAdSDKImpl.get().isInitialized();
    }

    public static KsLoadManager getLoadManager() {
        return KsAdLoadManager.getInstance();
    }
}
