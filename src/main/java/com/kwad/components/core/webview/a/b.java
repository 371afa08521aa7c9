/*
 * Plain BaseModel holding three public strings, with no behaviour of its own.
 */
package com.kwad.components.core.webview.a;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public String url;
    public String title;
    public String params;
}
