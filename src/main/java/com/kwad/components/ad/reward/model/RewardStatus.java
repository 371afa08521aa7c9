/*
 * A BaseModel pairing a status int with a long timestamp, no behaviour.
 */
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardStatus extends BaseModel {
    public long timestamp;
    public int status;
}
