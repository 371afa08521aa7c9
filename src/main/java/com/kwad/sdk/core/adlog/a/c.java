/*
 * A plain BaseModel data holder of two flags, two ints and a long.
 */
package com.kwad.sdk.core.adlog.a;

import com.kwad.sdk.core.response.base.BaseModel;

public class c extends BaseModel {
    public boolean auH;
    public int auI;
    public long auJ;
    public int auK;
    public boolean auL;
}
