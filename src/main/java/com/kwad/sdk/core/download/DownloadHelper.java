package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

/** Where an ad's downloaded APK lies; the path is the one AdInfoUtils keeps on the ad. */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static String getDownloadFilePath(AdInfo adInfo) {
        return AdInfoUtils.getDownloadFilePath(adInfo);
    }
}
