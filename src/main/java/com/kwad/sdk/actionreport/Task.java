package com.kwad.sdk.actionreport;

/** Work for the action report's own thread: run() does doTask(). */
public abstract class Task implements Runnable {

    public abstract void doTask();

    @Override
    public final void run() {
        doTask();
    }
}
