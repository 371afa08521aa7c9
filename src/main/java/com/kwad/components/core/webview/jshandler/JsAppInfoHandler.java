/*
 * Only holds a nested BaseModel describing an app: identity, version, int file size, md5, url,
 * icon, developer and id, plus a permission url and three flags for permission, privacy and
 * function-description info.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class JsAppInfoHandler {

    public static class AppInfo extends BaseModel {
        public int type;
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public int fileSize;
        public String md5;
        public String url;
        public String appDesc;
        public String icon;
        public String developer;
        public String appId;
        public String permissionUrl;
        public boolean hasPermission;
        public boolean hasPrivacy;
        public boolean hasFunctionDesc;
    }
}
