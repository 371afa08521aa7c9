/*
 * Fields of one draw-ad load report: the status and result code, the material, the ad count, and
 * the load, render and total times.
 */
package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class DrawAdLoadReport extends BaseModel {
    public int status;
    public String methodName;
    public int materialType;
    public String materialUrl;
    public int adNum;
    public long loadTime;
    public long renderTime;
    public long costTime;
    public int renderType;
    public int resultCode;
    public int adStyle;
}
