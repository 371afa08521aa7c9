/*
 * A plain model of one app download: the app's identity, version and icon, its file URL, size and
 * MD5, the target path, the task id, and flags for install permission, pausing and download place.
 */
package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.base.BaseModel;

public class DownloadParams extends BaseModel {
    public String mDownloadid;
    public String mAppName;
    public String mPkgname;
    public String mVersion;
    public String mVersionCode;
    public long mAppSize;
    public String mFileMd5;
    public String mFileUrl;
    public String mAppIcon;
    public String mShortDesc;
    public int mTaskId;
    public String filePath;
    public boolean requestInstallPermission;
    public boolean downloadEnablePause;
    public int downloadPlace;
}
