// Stand-in for the CSJ download SDK's DownloadController: the app's settings for how an ad's app is
// downloaded. The app implements it; the SDK reads it through DownloadControllerBridge.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadController {
    int getDownloadMode();

    void setDownloadMode(int mode);

    int getLinkMode();

    void setLinkMode(int mode);

    boolean isEnableBackDialog();

    boolean isAddToDownloadManage();

    boolean isEnableMultipleDownload();

    int getDowloadChunkCount();

    Object getExtraClickOperation();

    boolean shouldUseNewWebView();

    int getInterceptFlag();

    JSONObject getExtraJson();

    Object getExtraObject();

    boolean enableShowComplianceDialog();

    void setEnableShowComplianceDialog(boolean enable);

    boolean isAutoDownloadOnCardShow();

    boolean enableNewActivity();

    void setEnableNewActivity(boolean enable);

    boolean enableAH();

    boolean enableAM();
}
