/*
 * Holds four int settings and one String, read and written through BaseModel's parsers.
 */
package com.kwad.sdk.core.response.model;

public class ABParams extends BaseModel {
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public String drawActionBarTimes;
    public int showVideoAtH5;
    public int playableStyle;
}
