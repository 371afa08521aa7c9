/*
 * A public-field model of native ad options: shake and rotate switches plus two live-display int
 * values.
 */
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseModel;

public class NativeAdExtraDataImpl extends BaseModel {
    public boolean enableShake;
    public boolean enableRotate;
    public int showLiveStatus;
    public int showLiveStyle;
}
