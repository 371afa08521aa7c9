/*
 * Plain BaseModel pairing an integer download status with an integer progress.
 */
package com.kwad.components.core.webview.bridge.data;

import com.kwad.sdk.core.response.base.BaseModel;

public class DownloadStatus extends BaseModel {
    public int status;
    public int progress;
}
