package com.kwad.components.core.page.b;

import com.kwad.sdk.core.response.base.BaseModel;

/**
 * Holds an ad style and a second int field.
 */
public class a extends BaseModel {
    public int adStyle;
    public int QD;
}
