/*
 * Holds an ad's product strings, a coupon list and a nested SpikeInfo.
 */
package com.kwad.sdk.core.response.model;

public class AdProductInfo extends BaseModel {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public String volume;
    public String rating;
    public java.util.List<com.kwad.sdk.core.response.model.CouponInfo> couponList;
    public com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo seckillInfo;

    /**
     * True for both null and an empty list, so callers need no separate null check; a list holding
     * only null entries counts as non-empty.
     */
    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }

    public static class SpikeInfo extends BaseModel {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
}
