package com.kwad.sdk.core.response.model;

/** The name of {@link com.kwad.sdk.core.response.base.BaseModel} that the response models use. */
public abstract class BaseModel extends com.kwad.sdk.core.response.base.BaseModel {
}
