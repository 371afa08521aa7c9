/*
 * A plain model of image-load counts (total, failed, succeeded) and a duration.
 */
package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.base.BaseModel;

public class ImageLoaderInfo extends BaseModel {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
