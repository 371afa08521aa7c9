/*
 * Keeps the app's interaction listener for each ad's unique id in a static concurrent map, so any
 * thread can register, look up or remove one.
 */
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's interaction listener of each shown reward ad, by the ad's unique id. */
public final class RewardListenerRegistry {
    /**
     * ConcurrentHashMap rejects null keys and values, which is why every method below guards
     * against null first.
     */
    private static final Map<String, KsRewardVideoAd.RewardAdInteractionListener> LISTENERS = new ConcurrentHashMap<>();

    private RewardListenerRegistry() {
    }

    /**
     * Registering again under the same id replaces the earlier listener.
     */
    public static void register(String uniqueId, KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (uniqueId != null && listener != null) {
            LISTENERS.put(uniqueId, listener);
        }
    }

    public static void unregister(String uniqueId) {
        if (uniqueId != null) {
            LISTENERS.remove(uniqueId);
        }
    }

    @Nullable
    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        // Returns null for a null id and for an id never registered or already removed.
        return uniqueId == null ? null : LISTENERS.get(uniqueId);
    }
}
