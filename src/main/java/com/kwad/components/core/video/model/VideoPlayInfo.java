/*
 * Two string fields, info and extraInfo, carried as a BaseModel.
 */
package com.kwad.components.core.video.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class VideoPlayInfo extends BaseModel {
    public String info;
    public String extraInfo;
}
