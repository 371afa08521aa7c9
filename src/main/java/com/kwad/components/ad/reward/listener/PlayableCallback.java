/*
 * Each method is an empty default, so an implementer overrides only the playable events it needs;
 * the event passed on open and on change may be null.
 */
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

/** Hears the reward page's playable: opened, shown, hidden, changed. */
public interface PlayableCallback {
    default void onPlayableOpened(PlayableSource source, @Nullable PlayableEvent event) {
    }

    default void onPlayableShow() {
    }

    default void onPlayableHide() {
    }

    default void onPlayableChanged(PlayableSource source, @Nullable PlayableEvent event) {
    }
}
