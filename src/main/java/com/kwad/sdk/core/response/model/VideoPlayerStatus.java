/*
 * Two int codes for a video player's type and behavior, held by AdTemplate.
 */
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus extends BaseModel {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
