/*
 * A serializable rectangle with fractional x and y and whole-number width and height.
 */
package com.kwad.sdk.core.webview.handler.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebViewRect extends BaseModel {
    public double x;
    public double y;
    public int width;
    public int height;
}
