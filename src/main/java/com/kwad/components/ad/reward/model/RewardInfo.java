package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardInfo extends BaseModel {
    public long playDuration;
    public int rewardType;
}
