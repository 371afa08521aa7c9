/*
 * Error details of a feed ad: material type, width, feed type and error type.
 */
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class FeedErrorInfo extends BaseModel {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
