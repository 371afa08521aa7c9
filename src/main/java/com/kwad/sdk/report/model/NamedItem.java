/*
 * A public-field model of one name and one value, both strings.
 */
package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class NamedItem extends BaseModel {
    public String name;
    public String value;
}
