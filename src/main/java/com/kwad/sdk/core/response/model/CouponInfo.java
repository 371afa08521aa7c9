/*
 * Coupon display texts and fetch window, all kept as strings, including the start and end fetch
 * times, so no parsing happens here.
 */
package com.kwad.sdk.core.response.model;

public class CouponInfo extends BaseModel {
    public String displayName;
    public String displayTitle;
    public String displayValue;
    public String displayBase;
    public String displayType;
    public String displayActionWords;
    public String displayDiscount;
    public String startFetchTime;
    public String endFetchTime;
}
