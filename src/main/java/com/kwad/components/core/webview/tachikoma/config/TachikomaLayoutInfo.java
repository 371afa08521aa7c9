/*
 * A model of an int layoutType plus a RewardInfo from the reward module.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaLayoutInfo extends BaseModel {
    public int layoutType;
    public com.kwad.components.ad.reward.model.RewardInfo layoutInfo;
}
