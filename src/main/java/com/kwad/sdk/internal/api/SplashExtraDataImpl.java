/*
 * A public-field model of three boolean splash flags: disableShake, disableRotate and
 * disableSlide.
 */
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseModel;

public class SplashExtraDataImpl extends BaseModel {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
