/*
 * A model holding one boolean field, aew, and nothing else.
 */
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class n extends BaseModel {
    public boolean aew;
}
