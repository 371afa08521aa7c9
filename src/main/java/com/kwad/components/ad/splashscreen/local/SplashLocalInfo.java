/*
 * Model of a splash's local record: last show time and show count.
 */
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.BaseModel;

public class SplashLocalInfo extends BaseModel {
    public long lastShowTime;
    public int showCount;
}
