package com.kwad.components.ad.reward.listener;

/** A part of the reward page that takes over when the video's play ends; lower priority comes first. */
public interface PlayEndPageListener extends Comparable<Object> {
    int getPriority();

    void onPlayEnd();
}
