/*
 * Only a holder for one nested BaseModel describing an app's package, name, version, size, md5
 * string, url, icon and description, with no logic.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class AppInfoHandler {

    public static class AppInfo extends BaseModel {
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public long packageSize;
        public String md5;
        public String url;
        public String icon;
        public String appDesc;
    }
}
