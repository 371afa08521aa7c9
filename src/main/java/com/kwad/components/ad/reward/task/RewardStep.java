package com.kwad.components.ad.reward.task;

/** One step of the reward task: done or not, with its id and name. */
public interface RewardStep {
    boolean isCompleted();

    String getTaskId();

    String getTaskName();
}
