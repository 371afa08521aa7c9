/*
 * Holds two BaseModel payloads: PlayResult, with a code, message and URL, and VideoStat, with
 * start, load and play times, the duration and the play type. Both also carry videoUrl, llsid,
 * creativeId, contentId, extraInfo and resultType.
 */
package com.kwad.components.core.video.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class VideoReport {

    public static class PlayResult extends BaseModel {
        public int code;
        public String msg;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long contentId;
        public String extraInfo;
        public int resultType;
    }

    public static class VideoStat extends BaseModel {
        public long startTime;
        public long loadTime;
        public long playTime;
        public long videoDuration;
        public int playType;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long contentId;
        public String extraInfo;
        public int adStyle;
        public int resultType;
    }
}
