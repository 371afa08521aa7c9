/*
 * A model marked @KsJson that declares no fields of its own.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseModel;

@KsJson
public class ToastParams extends BaseModel {
}
