package com.kwad.components.ad.reward.task;

import java.util.List;

/**
 * A task made of sub-steps. The groups implement the list and the count under one of two names each,
 * so each name hands on to the other.
 */
public abstract class BaseTaskGroup extends BaseTask {
    public List<RewardStep> getTasks() {
        return getSubTasks();
    }

    public List<RewardStep> getSubTasks() {
        return getTasks();
    }

    public int getIncompleteCount() {
        return countIncomplete();
    }

    public int countIncomplete() {
        return getIncompleteCount();
    }
}
