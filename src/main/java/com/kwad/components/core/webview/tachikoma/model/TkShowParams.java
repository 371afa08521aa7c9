package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

/** What a TK dialog's template is shown with (handed to the template as it loads); nothing more is named. */
public class TkShowParams extends BaseModel {
}
