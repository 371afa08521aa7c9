/*
 * A BaseModel holding a single boolean field, yv, and nothing else.
 */
package com.kwad.components.ad.reward.k.t;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
    public boolean yv;
}
