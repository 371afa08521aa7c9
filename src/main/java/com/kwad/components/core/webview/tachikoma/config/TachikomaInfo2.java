/*
 * A model of a url and name with int actionType and position.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaInfo2 extends BaseModel {
    public String url;
    public int actionType;
    public int position;
    public String name;
}
