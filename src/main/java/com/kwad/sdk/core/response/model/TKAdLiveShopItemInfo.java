/*
 * One shop item for a live ad: id, image URL, title and price as text.
 */
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo extends BaseModel {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}
