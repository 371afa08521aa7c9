/*
 * Model holding the number of seconds for the splash skip view.
 */
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.BaseModel;

public class SplashSkipViewModel extends BaseModel {
    public int skipSecond;
}
