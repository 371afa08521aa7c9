package com.kwad.sdk.service.api;

import java.io.File;

/** The SDK's cache of downloaded ad resources (icons, images). */
public interface AdResourceService {
    File getCachedFile(String url);

    void requestDownload(boolean highPriority, String url, String fileName, String tag);
}
