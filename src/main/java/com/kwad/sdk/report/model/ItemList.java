/*
 * A public-field model holding a list of NamedItem name/value entries.
 */
package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class ItemList extends BaseModel {
    public java.util.List<com.kwad.sdk.report.model.NamedItem> items;
}
