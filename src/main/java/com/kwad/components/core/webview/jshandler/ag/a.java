/*
 * A model holding one string, playableExtraData; it adds nothing else to BaseModel.
 */
package com.kwad.components.core.webview.jshandler.ag;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
    public String playableExtraData;
}
