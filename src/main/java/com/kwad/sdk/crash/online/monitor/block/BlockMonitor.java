package com.kwad.sdk.crash.online.monitor.block;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.crash.online.monitor.block.report.BlockReporter;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.service.ServiceProvider;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A watchdog on the main looper (started by CrashMonitor with the crash config's monitor part). Every threshold
 * (seconds) a background thread posts a tick to the main thread; a tick that has not run one threshold later
 * means the main thread is blocked, and the block (its time, the current activity, the main thread's stack)
 * goes to the block reporter, once per block.
 */
public final class BlockMonitor {

    private static final int RETRY_COUNT = 1;

    private static volatile MonitorConfig config;
    private static Thread watchdog;

    private BlockMonitor() {
    }

    /** Sets the config the watchdog runs with, and starts the watchdog once. */
    public static synchronized void init(MonitorConfig monitorConfig) {
        if (monitorConfig == null || monitorConfig.threshold <= 0) {
            return;
        }
        config = monitorConfig;
        if (watchdog == null) {
            watchdog = new Thread(BlockMonitor::watch, "ksad-block-monitor");
            watchdog.setDaemon(true);
            watchdog.start();
        }
    }

    private static void watch() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        boolean blocked = false;
        while (true) {
            long thresholdMs = config.threshold * 1000L;
            AtomicBoolean ran = new AtomicBoolean();
            long postTime = SystemClock.uptimeMillis();
            mainHandler.post(() -> ran.set(true));
            try {
                Thread.sleep(thresholdMs);
            } catch (InterruptedException e) {
                return;
            }
            if (ran.get()) {
                blocked = false;
            } else if (!blocked) {
                blocked = true;
                report(SystemClock.uptimeMillis() - postTime, thresholdMs);
            }
        }
    }

    private static void report(long duration, long thresholdMs) {
        long now = System.currentTimeMillis();
        BlockEvent.BlockStackTraceItem sample = new BlockEvent.BlockStackTraceItem();
        sample.startTime = now - duration;
        sample.endTime = now;
        sample.repeatCount = 1;
        sample.isMainThread = true;
        StringBuilder trace = new StringBuilder();
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            trace.append(element).append('\n');
        }
        sample.stackTrace = trace.toString();
        BlockEvent event = new BlockEvent();
        event.blockDuration = duration;
        event.blockTimeThreshold = thresholdMs;
        event.blockLoopInterval = thresholdMs;
        Activity activity = ActivityLifecycleManager.getInstance().getCurrentActivity();
        event.currentActivity = activity == null ? "" : activity.getClass().getName();
        event.stackTraceSample = Collections.singletonList(sample);
        new BlockReporter(ServiceProvider.getContext(), RETRY_COUNT).report(event);
    }
}
