/*
 * A model on BaseModel with five public fields: two strings and three longs.
 */
package com.kwad.components.core.commercial.event;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public String PZ;
    public long Qa;
    public long Qb;
    public long Qc;
    public String Qd;
}
