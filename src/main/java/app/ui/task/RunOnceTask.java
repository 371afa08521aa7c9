/*
 * Runs execute() at most once per reset(): run() claims the single slot under a lock, and reset()
 * reopens it.
 */
package app.ui.task;

import kotlin.Unit;

/**
 * @desc: 任务管理，execute() 在 reset() 之前只运行一次
 */
public abstract class RunOnceTask implements Runnable {
    private volatile int runCount;

    public abstract void execute();

    public final void reset() {
        synchronized (this) {
            runCount = 0;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void run() {
        // Unlocked volatile read skips the lock once claimed; rechecked inside.
        if (runCount > 0) {
            return;
        }
        synchronized (this) {
            if (runCount > 0) {
                return;
            }
            runCount++;
        }
        execute();
    }
}
