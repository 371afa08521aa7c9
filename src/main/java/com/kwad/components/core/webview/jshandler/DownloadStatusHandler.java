/*
 * Holds two nested BaseModels: a download progress model shaped like DownloadProgressHandler's,
 * and one wrapping a single string value.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class DownloadStatusHandler {

    public static class DownloadProgress extends BaseModel {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }

    public static class JsAbcInfo extends BaseModel {
        public String value;
    }
}
