/*
 * Supplies the values of the SDK's common request headers: the user agent, the app id and the API
 * version. Each getter looks up its source again on every call, through ConfigHelper or
 * ServiceProvider, and keeps no state of its own. The first two getters fall back to an empty
 * string when their source is missing.
 */
package com.kwad.sdk.core.network;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.deviceinfo.DeviceInfoFactory;
import com.kwad.sdk.core.deviceinfo.DeviceInfoProvider;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;

/** The common headers of the SDK's requests: the user agent (the config's, else the web view's with the device info), the app id and the SDK's API version. */
public final class RequestHeaderHelper {
    private RequestHeaderHelper() {
    }

    /**
     * Tries sources in order: the config's agent first, then the web-view provider's agent
     * followed by the device info, then the system http.agent property. The provider step runs
     * only when a Context is available, and a final check turns null into "".
     */
    public static String getUserAgent() {
        String agent = ConfigHelper.getUserAgent();
        Context context = ServiceProvider.getContext();
        if (TextUtils.isEmpty(agent) && context != null) {
            DeviceInfoProvider provider = DeviceInfoFactory.selectProvider(true, true);
            agent = provider.getUserAgent(context) + provider.getDeviceInfo(context);
        }
        // This catches both an empty config value with no Context and a provider that produced an
        // empty result.
        if (TextUtils.isEmpty(agent)) {
            agent = System.getProperty("http.agent", "");
        }
        return agent == null ? "" : agent;
    }

    public static String getSecondCommonHeader() {
        AppContextService service = ServiceProvider.get(AppContextService.class);
        // The check is done per call, so an app id that is absent yields "" rather than null.
        return service == null || service.getAppId() == null ? "" : service.getAppId();
    }

    public static String getThirdCommonHeader() {
        AppContextService service = ServiceProvider.get(AppContextService.class);
        // Only a missing service maps to ""; the API version itself is returned as the service
        // gives it.
        return service == null ? "" : service.getApiVersion();
    }
}
