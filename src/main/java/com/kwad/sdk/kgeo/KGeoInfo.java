/*
 * A public-field geo model: latitude and longitude as doubles, plus int range and rate.
 */
package com.kwad.sdk.kgeo;

import com.kwad.sdk.core.response.base.BaseModel;

public class KGeoInfo extends BaseModel {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
