package com.kwad.components.core.task;

/** The state of the landing page's reward task: the seconds left, whether it is done, whether the countdown waits. */
public final class RewardTaskManager {
    private static volatile RewardTaskManager instance;
    /** Nothing pauses the task yet: the countdown always runs. */
    private volatile boolean paused;
    private volatile int remainingTime;
    private volatile boolean taskCompleted;

    private RewardTaskManager() {
    }

    public static RewardTaskManager getInstance() {
        if (instance == null) {
            synchronized (RewardTaskManager.class) {
                if (instance == null) {
                    instance = new RewardTaskManager();
                }
            }
        }
        return instance;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setTaskCompleted(boolean taskCompleted) {
        this.taskCompleted = taskCompleted;
    }
}
