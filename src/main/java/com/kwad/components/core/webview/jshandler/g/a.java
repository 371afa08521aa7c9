/*
 * A model of two ints, showLiveStatus and showLiveStyle, with no methods.
 */
package com.kwad.components.core.webview.jshandler.g;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
    public int showLiveStatus;
    public int showLiveStyle;
}
