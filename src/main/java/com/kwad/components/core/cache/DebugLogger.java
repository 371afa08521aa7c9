/*
 * Shows a toast containing a cache config's strategy value. logEntryWeight builds the text and
 * passes it to showDebugMessage, which shows it only when both isDebugEnabled and the SDK-wide
 * debug mode are true.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtil;
import com.u.boh.StringDecoder;

public final class DebugLogger {
    private static void showDebugMessage(String str) {
        if (!isDebugEnabled()) {
            return;
        }
        if (KsAdSDKImpl.get().isDebugMode()) {
            ToastUtil.showToast(ServiceProvider.getContext(), str);
        }
    }

    /**
     * Looks up the development component, then returns false whatever that lookup yields.
     */
    public static boolean isDebugEnabled() {
        ComponentsManager.getComponent(DevelopMangerComponents.class);
        return false;
    }

    public static void logEntryWeight(CacheConfig cacheConfig) {
        int cacheStrategy = cacheConfig.getCacheStrategy();
        showDebugMessage(StringDecoder.decode(new byte[]{}, 169) + cacheStrategy);
    }
}
