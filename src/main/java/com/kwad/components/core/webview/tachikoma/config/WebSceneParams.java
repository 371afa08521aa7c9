/*
 * A model holding one int, scene, and nothing else.
 */
package com.kwad.components.core.webview.tachikoma.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebSceneParams extends BaseModel {
    public int scene;
}
