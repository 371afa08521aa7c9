/*
 * A model holding one string field, Zx, and nothing else.
 */
package com.kwad.components.core.webview.jshandler.j;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
    public String Zx;
}
