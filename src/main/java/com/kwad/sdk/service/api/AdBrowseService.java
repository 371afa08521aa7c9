package com.kwad.sdk.service.api;

import com.kwad.sdk.function.ConfigDataParser;

import java.util.List;

/** Switches and values from the SDK config that the browse, download and network code reads. */
public interface AdBrowseService {
    boolean isEnabled();

    boolean isBrowseDisabled();

    int getSchemeFlags(String scheme);

    List<String> getPackageNames();

    boolean isResumeSupported();

    int getMaxRetryCount();

    boolean isScreenInfoEnabled();

    boolean isRenderConfigEnabled();

    String getFilterConfigJson();

    String getJson();

    boolean isIpDirectEnabled();

    boolean isOtherIpProbeEnabled();

    int getIpDirectLatencyLimit();

    <T> T getAppConfigData(T defaultValue, ConfigDataParser parser);
}
