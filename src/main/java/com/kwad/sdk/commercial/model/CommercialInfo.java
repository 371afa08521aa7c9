/*
 * Plain model of an item's title, description, URL and package name.
 */
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class CommercialInfo extends BaseModel {
    public String title;
    public String description;
    public String url;
    public String packageName;
}
