/*
 * A model of a page url, its title and a hideTitle flag.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebPageParams extends BaseModel {
    public String url;
    public String title;
    public boolean hideTitle;
}
