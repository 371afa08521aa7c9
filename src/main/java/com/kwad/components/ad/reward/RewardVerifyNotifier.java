/*
 * A single process-wide instance keeps callbacks that pages add and remove; notifyRewardVerify
 * calls each one present at that moment, in the order added.
 */
package com.kwad.components.ad.reward;

import com.kwad.components.ad.api.RewardComponents;
import com.kwad.components.ad.reward.listener.RewardVerifyCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the reward page's cards that the reward was earned, so they show it; the SDK's reward component. */
public final class RewardVerifyNotifier implements RewardComponents {
    private static final RewardVerifyNotifier INSTANCE = new RewardVerifyNotifier();
    /**
     * Copy-on-write lets a callback add or remove listeners while being notified, because the loop
     * walks a snapshot; a callback added twice is heard twice.
     */
    private final List<RewardVerifyCallback> listeners = new CopyOnWriteArrayList<>();

    public static RewardVerifyNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(RewardVerifyCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(RewardVerifyCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void notifyRewardVerify() {
        for (RewardVerifyCallback listener : listeners) {
            listener.onRewardVerify();
        }
    }
}
