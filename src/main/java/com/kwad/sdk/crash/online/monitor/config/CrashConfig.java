/*
 * A serializable model holding the monitor config that BlockMonitor.init takes.
 */
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class CrashConfig extends BaseModel {
    public com.kwad.sdk.crash.online.monitor.config.MonitorConfig monitorConfig;
}
