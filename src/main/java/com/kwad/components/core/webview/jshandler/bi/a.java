/*
 * A model holding one int field, kr, and nothing else.
 */
package com.kwad.components.core.webview.jshandler.bi;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
    public int kr;
}
