/*
 * A model with no fields of its own beyond BaseModel.
 */
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class g extends BaseModel {
}
