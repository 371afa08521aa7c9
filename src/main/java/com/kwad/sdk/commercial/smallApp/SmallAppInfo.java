/*
 * Plain model of a mini-program: status, URL, title, description, icon, app id and package name.
 */
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.response.base.BaseModel;

public class SmallAppInfo extends BaseModel {
    public int status;
    public String url;
    public String title;
    public String desc;
    public String iconUrl;
    public String appId;
    public String packageName;
}
