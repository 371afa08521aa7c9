/*
 * A model holding one int, code, and nothing else.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaData extends BaseModel {
    public int code;
}
