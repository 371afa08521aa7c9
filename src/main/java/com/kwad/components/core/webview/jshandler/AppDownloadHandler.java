/*
 * Only a holder for two nested BaseModels: a download's state with byte counts and type, and a url
 * with package to open.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class AppDownloadHandler {

    public static class DownloadStatus extends BaseModel {
        public int status;
        public int progress;
        public long soFarBytes;
        public long totalBytes;
        public int downloadType;
    }

    public static class WebViewArgs extends BaseModel {
        public String openUrl;
        public String packageName;
    }
}
