package com.kwad.components.ad.adbit;

import com.kwad.sdk.core.response.base.BaseModel;

/**
 * Bid data for one creative: its prices and the URL for the win notice.
 */
public class AdBid extends BaseModel {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
