/*
 * Report of one draw-ad material load: its status, type, URL and time taken.
 */
package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class DrawAdMaterialReport extends BaseModel {
    public int status;
    public int materialType;
    public String materialUrl;
    public long costTime;
}
