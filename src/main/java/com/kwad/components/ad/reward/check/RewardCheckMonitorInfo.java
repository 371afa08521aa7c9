/*
 * A BaseModel for a reward check's monitoring record: its check type, request status, code,
 * creative, data load interval, position and environment.
 */
package com.kwad.components.ad.reward.check;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardCheckMonitorInfo extends BaseModel {
    public int checkType;
    public int requestStatus;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
