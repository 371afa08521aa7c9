/*
 * A field-only model holding two text values and two int values.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdRequestInfo extends BaseModel {
    public String firstText;
    public String secondText;
    public int firstValue;
    public int secondValue;
}
