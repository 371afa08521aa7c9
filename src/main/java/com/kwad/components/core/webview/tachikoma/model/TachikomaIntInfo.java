/*
 * A model holding one int, value, and nothing else.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaIntInfo extends BaseModel {
    public int value;
}
