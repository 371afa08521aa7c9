package com.kwad.components.ad.reward.listener;

/** An event the playable reported with its state change (its JS track id). */
public class PlayableEvent {
    public final String trackId;

    public PlayableEvent(String trackId) {
        this.trackId = trackId;
    }
}
