/*
 * A model holding one int, rewardTime, and nothing else.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardTimeData extends BaseModel {
    public int rewardTime;
}
