package com.kwad.sdk.core.network;

import android.text.TextUtils;

import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;

/** The common headers of the SDK's requests: the user agent, the app id and the SDK's API version. */
public final class RequestHeaderHelper {
    private RequestHeaderHelper() {
    }

    public static String getUserAgent() {
        String agent = ConfigHelper.getUserAgent();
        if (TextUtils.isEmpty(agent)) {
            agent = System.getProperty("http.agent", "");
        }
        return agent == null ? "" : agent;
    }

    public static String getSecondCommonHeader() {
        AppContextService service = ServiceProvider.get(AppContextService.class);
        return service == null || service.getAppId() == null ? "" : service.getAppId();
    }

    public static String getThirdCommonHeader() {
        AppContextService service = ServiceProvider.get(AppContextService.class);
        return service == null ? "" : service.getApiVersion();
    }
}
