package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

/** A playable callback under the names the playable's loader uses: the playable asked to show (opened) and to hide. */
public abstract class PlayableListenerAdapter implements PlayableCallback {
    public void onShowPlayable(PlayableSource source, @Nullable PlayableEvent event) {
    }

    public void onHidePlayable() {
    }

    @Override
    public void onPlayableOpened(PlayableSource source, @Nullable PlayableEvent event) {
        onShowPlayable(source, event);
    }

    @Override
    public void onPlayableHide() {
        onHidePlayable();
    }
}
