/*
 * Wraps a single page type code, which AdTemplate carries as mPageInfo.
 */
package com.kwad.sdk.core.response.model;

public class PageInfo extends BaseModel {
    public int pageType;
}
