/*
 * An H5 template's URL, version and checksum; CouponActiveConfig holds two of these.
 */
package com.kwad.sdk.core.response.model;

public class TemplateConfig extends BaseModel {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
