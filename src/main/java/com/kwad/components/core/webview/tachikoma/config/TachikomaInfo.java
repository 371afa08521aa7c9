/*
 * A model of a message string plus code, subCode and tachikomaType ints.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaInfo extends BaseModel {
    public String message;
    public int subCode;
    public int code;
    public int tachikomaType;
}
