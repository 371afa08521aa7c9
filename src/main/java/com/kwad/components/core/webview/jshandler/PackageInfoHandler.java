package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class PackageInfoHandler extends BaseModel {

    public static class PackageInfo extends BaseModel {
        public String packageName;
    }
}
