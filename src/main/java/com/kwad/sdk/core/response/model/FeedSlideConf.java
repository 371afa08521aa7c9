/*
 * Holds the feed slide range as two int bounds, maxRange and minRange.
 */
package com.kwad.sdk.core.response.model;

public class FeedSlideConf extends BaseModel {
    public int maxRange;
    public int minRange;
}
