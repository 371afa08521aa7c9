/*
 * A model of an int type plus enabled and active flags.
 */
package com.kwad.components.core.webview.tachikoma.params;

import com.kwad.sdk.core.response.base.BaseModel;

public class TkFlag extends BaseModel {
    public int type;
    public boolean enabled;
    public boolean active;
}
