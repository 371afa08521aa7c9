package com.kwad.sdk.api.proxy.app;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;
import com.kwad.sdk.download.DownloadServiceProxy;

/** The SDK's download service (manifest): runs, pauses and installs APK downloads through DownloadServiceProxy. */
public class DownloadService extends BaseProxyService {
    @Override
    protected IServiceProxy createProxy() {
        return new DownloadServiceProxy();
    }
}
