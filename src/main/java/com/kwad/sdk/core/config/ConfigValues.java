/*
 * A BaseModel data holder of four int settings, each starting at zero.
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class ConfigValues extends BaseModel {
    public int updateInterval;
    public int retryCount;
    public int timeout;
    public int cacheSize;
}
