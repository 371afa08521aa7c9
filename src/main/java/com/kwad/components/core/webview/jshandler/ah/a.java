/*
 * A model of strings and ints, with sdkType, appVersion, appName, appId and model beside many
 * short-named fields; it declares no methods of its own.
 */
package com.kwad.components.core.webview.jshandler.ah;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
    public String aap;
    public int aaq;
    public String aar;
    public int aas;
    public int sdkType;
    public String appVersion;
    public String appName;
    public String appId;
    public String aat;
    public String aau;
    public String model;
    public String aav;
    public int aaw;
    public String aax;
    public int aay;
    public String aaz;
    public String aaA;
    public int aaB;
    public int aaC;
    public int aaD;
    public int aaE;
}
