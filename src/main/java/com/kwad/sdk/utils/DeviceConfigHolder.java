/*
 * Each getter builds its model on the first call and returns that same instance afterwards;
 * synchronized, so concurrent first calls create only one.
 */
package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.model.json.RenderConfig;
import com.kwad.sdk.model.json.ScreenInfo;
import com.kwad.sdk.service.ServiceProvider;

/** The device models the SDK reports: the screen of the SDK context, and the render config (its parser's defaults). */
public final class DeviceConfigHolder {
    /**
     * Stays null until a call finds the SDK context, so earlier calls return null; once set, the
     * size is never measured again.
     */
    private static ScreenInfo screenInfo;
    private static RenderConfig renderConfig;

    private DeviceConfigHolder() {
    }

    public static synchronized ScreenInfo getScreenInfo() {
        Context context = ServiceProvider.getContext();
        if (screenInfo == null && context != null) {
            screenInfo = new ScreenInfo();
            screenInfo.screenWidth = SystemInfoUtils.getScreenWidth(context);
            screenInfo.screenHeight = SystemInfoUtils.getScreenHeight(context);
        }
        return screenInfo;
    }

    public static synchronized RenderConfig getRenderConfig() {
        if (renderConfig == null) {
            // All three values are -1, the parser's defaults.
            renderConfig = new RenderConfig(-1, -1, -1);
        }
        return renderConfig;
    }
}
