package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class r extends BaseModel {
    public boolean aez;
    public int type;
}
