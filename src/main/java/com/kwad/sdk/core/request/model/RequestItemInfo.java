/*
 * A field-only model: ad style, task type, count and one long parameter.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class RequestItemInfo extends BaseModel {
    public int adStyle;
    public int taskType;
    public int count;
    public long extraParam;
}
