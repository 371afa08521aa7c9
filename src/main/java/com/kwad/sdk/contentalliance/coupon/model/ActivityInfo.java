package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class ActivityInfo extends BaseModel {
    public int actTypeId;
    public int sceneTypeId;
}
