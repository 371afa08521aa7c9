/*
 * A model holding one string field, data, and nothing else.
 */
package com.kwad.components.core.webview.jshandler.i;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
    public String data;
}
