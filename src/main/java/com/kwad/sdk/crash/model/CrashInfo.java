/*
 * A serializable model of SDK and host app identifiers: SDK API version code and name, SDK id and
 * type, app id and versions, package name and channel.
 */
package com.kwad.sdk.crash.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class CrashInfo extends BaseModel {
    public int sdkApiVersionCode;
    public String sdkApiVersion;
    public String sdkId;
    public int sdkType;
    public String appId;
    public String appVersion;
    public String version;
    public String appPackageName;
    public String channel;
}
