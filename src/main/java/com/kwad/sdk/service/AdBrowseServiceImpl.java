package com.kwad.sdk.service;

import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.function.ConfigDataParser;
import com.kwad.sdk.service.api.AdBrowseService;

import java.util.ArrayList;
import java.util.List;

/**
 * The AdBrowseService the SDK init registers. Its values come from the SDK config (ConfigHelper) where the
 * config holds them under the reader's name (the app config data, the good-IDC latency limit); for the
 * others the config holds no source, and each gives the default its callers use when no service is there.
 */
public final class AdBrowseServiceImpl implements AdBrowseService {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isBrowseDisabled() {
        return false;
    }

    /** No flags for any scheme: DeepLinkLauncher then starts the link as a new task. */
    @Override
    public int getSchemeFlags(String scheme) {
        return -1;
    }

    @Override
    public List<String> getPackageNames() {
        return new ArrayList<>();
    }

    @Override
    public boolean isResumeSupported() {
        return false;
    }

    @Override
    public int getMaxRetryCount() {
        return 0;
    }

    @Override
    public boolean isScreenInfoEnabled() {
        return true;
    }

    @Override
    public boolean isRenderConfigEnabled() {
        return true;
    }

    /** No keyword filter: FilteredReporter then blocks no event. */
    @Override
    public String getFilterConfigJson() {
        return "";
    }

    /** No retry config: RetryManager then keeps no failed log for retry. */
    @Override
    public String getJson() {
        return "";
    }

    @Override
    public boolean isIpDirectEnabled() {
        return false;
    }

    @Override
    public boolean isOtherIpProbeEnabled() {
        return false;
    }

    @Override
    public int getIpDirectLatencyLimit() {
        return ConfigHelper.getGoodIdcThresholdMs();
    }

    @Override
    public <T> T getAppConfigData(T defaultValue, ConfigDataParser parser) {
        return ConfigHelper.getConfig().getAppConfigData(defaultValue, parser);
    }
}
