/*
 * A serializable model of app, SDK and device identifiers plus the OS version, device model and
 * process name.
 */
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class MonitorInfo extends BaseModel {
    public String appId;
    public String appVersion;
    public String sdkVersion;
    public String deviceId;
    public String osVersion;
    public String deviceModel;
    public String processName;
}
