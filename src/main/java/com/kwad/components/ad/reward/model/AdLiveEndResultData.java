package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.BaseModel;

/** The server's answer about a live ad's ended push: its counts and duration for the live end card. */
public class AdLiveEndResultData extends BaseModel {
    public AdLivePushEndInfo mQLivePushEndInfo;

    public static class AdLivePushEndInfo extends BaseModel {
        public String mDisplayLikeUserCount;
        public String mDisplayWatchingUserCount;
        public long mLiveDuration;
    }
}
