/*
 * A BaseModel holding two int fields, rV and rW, with no behaviour of its own.
 */
package com.kwad.components.ad.reward.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public int rV;
    public int rW;
}
