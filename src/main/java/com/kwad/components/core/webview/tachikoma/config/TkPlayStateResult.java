/*
 * A model of two ints, playState and playStatus, with no methods.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class TkPlayStateResult extends BaseModel {
    public int playState;
    public int playStatus;
}
