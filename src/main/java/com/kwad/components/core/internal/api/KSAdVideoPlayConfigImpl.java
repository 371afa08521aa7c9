package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

/**
 * The host's video play config: the auto-play type (1 on any network, 2 on Wi-Fi only, 3 never, 0 unset) and
 * whether it may start on mobile data (the value: 0 unset, 1 yes, else no).
 */
public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    private final int videoAutoPlayType;
    private final int dataFlowAutoStartValue;

    public KSAdVideoPlayConfigImpl(int videoAutoPlayType, int dataFlowAutoStartValue) {
        this.videoAutoPlayType = videoAutoPlayType;
        this.dataFlowAutoStartValue = dataFlowAutoStartValue;
    }

    public int getVideoAutoPlayType() {
        return videoAutoPlayType;
    }

    public int getDataFlowAutoStartValue() {
        return dataFlowAutoStartValue;
    }

    public boolean isDataFlowAutoStart() {
        return dataFlowAutoStartValue == 1;
    }
}
