/*
 * A model of an int type and an enabled flag.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaCallInfo extends BaseModel {
    public int type;
    public boolean enabled;
}
