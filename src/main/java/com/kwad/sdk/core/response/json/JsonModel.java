package com.kwad.sdk.core.response.json;

import com.kwad.sdk.core.response.base.BaseModel;

/** The name of {@link BaseModel} that the tachikoma models extend. */
public abstract class JsonModel extends BaseModel {
}
