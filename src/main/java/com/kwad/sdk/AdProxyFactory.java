package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.ServiceHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;

/** Makes the HTTP client used when the proxy is enabled. */
public final class AdProxyFactory {
    private AdProxyFactory() {
    }

    public static AdHttpProxy create() {
        return new ServiceHttpProxy();
    }
}
