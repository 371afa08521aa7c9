package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task.stage.RewardTaskGroup;

/** Makes the reward page's task group (open, install, play). */
public final class RewardTaskFactory {
    private RewardTaskFactory() {
    }

    public static RewardTaskGroup createTaskGroup() {
        return new RewardTaskGroup();
    }
}
