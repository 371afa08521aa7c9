package com.kwad.components.ad.reward.listener;

/** An event the playable reported with its state change (its JS track id). */
public class PlayableEvent {
    public final String trackId;

    /** What handles the event when the playable can't (it is not ready), or null. */
    @androidx.annotation.Nullable
    private final Runnable fallback;

    public PlayableEvent(String trackId) {
        this(trackId, null);
    }

    public PlayableEvent(String trackId, @androidx.annotation.Nullable Runnable fallback) {
        this.trackId = trackId;
        this.fallback = fallback;
    }

    /** The playable could not take the event: its fallback handles it. */
    public void handle() {
        if (fallback != null) {
            fallback.run();
        }
    }
}
