/*
 * A model holding one string, data, and nothing else.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaData extends BaseModel {
    public String data;
}
