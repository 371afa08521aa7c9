package com.kwad.sdk.core.response.model;

public class AdTemplate extends BaseModel {
    public String mOriginJString;
    public long posId;
    public int adStyle;
    public int type;
    public int subType;
    public int defaultType;
    public int contentType;
    public String impAdExtra;
    public long llsid;
    public boolean mIsFromContent;
    public String extra;
    public String mUniqueId;
    public long mBidEcpm;
    public int realShowType;
    public int mInitVoiceStatus;
    public int mMediaPlayerType;
    public long mOutClickTimeParam;
    public long mVisibleTimeParam;
    public int mIsLeftSlipStatus;
    public int mPhotoResponseType;
    public boolean mIsForceJumpLandingPage;
    /** Where the install of the ad's APK was started (set by the download notifications). */
    public String installFrom;
    public boolean mIsAudioEnable;
    public boolean mRewardVerifyCalled;
    public boolean isWebViewDownload;
    public boolean watched;
    public int swipeAngle;
    public boolean converted;
    public boolean fromCache;
    public long requestStartTime;
    public long loadDataTime;
    public long showStartTime;
    public long addStartTime;
    public long showTime;
    public boolean notNetworkRequest;
    public long downloadDuration;
    /** The preloaded material: bytes, how (1 none, 2 whole file, 3 first bytes) and the result (1 done, 2 failed). */
    public long downloadSize;
    public int downloadType;
    public int downloadStatus;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public boolean isNativeRewardPreview;
    public boolean mInstallApkFromSDK;
    public boolean mInstallApkFormUser;
    public boolean mClickOpenAppStore;
    public String mDataLoadTraceElement;
    public String mDataCacheTraceElement;
    public int downLoadType;
    public java.util.List<com.kwad.sdk.core.response.model.AdInfo> adInfoList = new java.util.ArrayList<>();
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
    public com.kwad.sdk.core.response.model.VideoPlayerStatus mVideoPlayerStatus;
    public com.kwad.sdk.core.response.model.PageInfo mPageInfo;
    public com.kwad.sdk.core.response.model.AdStatusInfo mAdStatusInfo;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    /** Where the ad's video is (ms; -1 after its end), as its page last saw it. */
    public long mCurPlayTime;

    public void setmCurPlayTime(long curPlayTime) {
        mCurPlayTime = curPlayTime;
    }

    /** The id that tells this loaded ad apart (set when it is loaded; its hash before). */
    public String getUniqueId() {
        return mUniqueId != null ? mUniqueId : String.valueOf(System.identityHashCode(this));
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
