/*
 * Describes one photo or video item as two nested parts next to an mOriginJString string. BaseInfo
 * holds ids, texts, sizes, watermark settings, counts, times and flags. VideoInfo holds the
 * media's URL, manifest, first frame, duration, size and dimensions. Either part is null until it
 * is assigned.
 */
package com.kwad.sdk.core.response.model;

public class PhotoInfo extends BaseModel {
    public String mOriginJString;
    public com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo baseInfo;
    public com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo videoInfo;

    /**
     * Counts and times are longs and text sizes are ints; recoExt and sdkExtraData are kept as
     * plain strings.
     */
    public static class BaseInfo extends BaseModel {
        public long photoId;
        public String sdkExtraData;
        public String title;
        public int photoDescribeSize;
        public int photoTitleSize;
        public String shareUrl;
        public int waterMarkPosition;
        public long waterMarkShowDuration;
        public String recoExt;
        public long likeCount;
        public long commentCount;
        public long viewCount;
        public long createTime;
        public String videoDesc;
        public long playTimes;
        public long videoUrlCacheTime;
        public int contentSourceType;
        public boolean toolbarDisable;
    }

    /**
     * Besides its int width and height, the video has four double ratios named left, top, width
     * and height.
     */
    public static class VideoInfo extends BaseModel {
        public String videoUrl;
        public String manifest;
        public String firstFrame;
        public long duration;
        public int size;
        public int width;
        public int height;
        public double leftRatio;
        public double topRatio;
        public double widthRatio;
        public double heightRatio;
    }
}
