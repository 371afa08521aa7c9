/*
 * A model holding one int, tachikomaVersion, and nothing else.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaInfo3 extends BaseModel {
    public int tachikomaVersion;
}
