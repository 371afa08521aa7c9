/*
 * Plain BaseModel pairing a url string with an app package name.
 */
package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebAppInfo extends BaseModel {
    public String url;
    public String packageName;
}
