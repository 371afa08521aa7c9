/*
 * A public-field model extending BaseModel: age, gender and interest values, three title strings,
 * a channel and a long CPM bid floor.
 */
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdLabelImpl extends BaseModel {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String prevTitle;
    public String postTitle;
    public String historyTitle;
    public String channel;
    public long cpmBidFloor;
}
