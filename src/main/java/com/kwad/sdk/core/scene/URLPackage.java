/*
 * A page int and an identity string, built on the base BaseModel directly.
 */
package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.response.base.BaseModel;

public class URLPackage extends BaseModel {
    public int page;
    public String identity;
}
