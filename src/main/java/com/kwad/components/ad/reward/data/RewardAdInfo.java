/*
 * A BaseModel carrying one long and one int value, with no behaviour.
 */
package com.kwad.components.ad.reward.data;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardAdInfo extends BaseModel {
    public long longValue;
    public int intValue;
}
