package com.kwad.components.ad.reward;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.listener.PlayableCallback;
import com.kwad.components.ad.reward.listener.PlayableEvent;
import com.kwad.components.core.playable.PlayableSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The reward pages' playable callbacks (the presenters add them under two names) and what they hear. */
public final class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();
    private final List<PlayableCallback> callbacks = new CopyOnWriteArrayList<>();

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public void addPlayableCallback(PlayableCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removePlayableCallback(PlayableCallback callback) {
        callbacks.remove(callback);
    }

    public void addListener(PlayableCallback callback) {
        addPlayableCallback(callback);
    }

    public void removeListener(PlayableCallback callback) {
        removePlayableCallback(callback);
    }

    /** The playable was opened (from the source): each callback hears it and sees it shown. */
    public void notifyPlayableOpened(PlayableSource source, @Nullable PlayableEvent event) {
        for (PlayableCallback callback : callbacks) {
            callback.onPlayableOpened(source, event);
            callback.onPlayableShow();
        }
    }

    /** A part of the page asks for the playable (from the source): the callbacks hear it opened. */
    public void requestPlayable(PlayableSource source) {
        notifyPlayableOpened(source, null);
    }

    /** The playable now shows (from the source): each callback hears it changed. */
    public void notifyPlayableShown(PlayableSource source) {
        for (PlayableCallback callback : callbacks) {
            callback.onPlayableChanged(source, null);
        }
    }

    /** The playable closes: each callback sees it hidden. */
    public void closePlayable() {
        for (PlayableCallback callback : callbacks) {
            callback.onPlayableHide();
        }
    }
}
