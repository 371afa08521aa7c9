/*
 * Only holds a nested BaseModel wrapping one package name string.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class PackageHandler {

    public static class PackageInfo extends BaseModel {
        public String packageName;
    }
}
