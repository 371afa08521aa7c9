/*
 * Only a holder for TachikomaSwitch, a model of an enabled flag and int version.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaSwitchHandler {

    public static class TachikomaSwitch extends BaseModel {
        public boolean enabled;
        public int version;
    }
}
