package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class KeyValueInfo extends BaseModel {
}
