package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.base.BaseModel;

/** The scrambled name of {@link BaseModel}. */
public abstract class a extends BaseModel {
}
