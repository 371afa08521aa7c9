/*
 * A model of flags isEnabled and isFullScreen, with int showTime, long durationMillis and int
 * seconds.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaParams extends BaseModel {
    public boolean isEnabled;
    public boolean isFullScreen;
    public int showTime;
    public long durationMillis;
    public int seconds;
}
