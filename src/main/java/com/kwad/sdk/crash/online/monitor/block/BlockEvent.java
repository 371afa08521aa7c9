/*
 * A serializable model of one main-thread block. BlockMonitor fills it with the duration in
 * milliseconds, the threshold and loop interval (both the same millisecond value there), the
 * current activity's class name and its stack samples.
 */
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.BaseModel;

public class BlockEvent extends BaseModel {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public java.util.List<com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockStackTraceItem> stackTraceSample;

    /**
     * One stack sample with wall-clock start and end times; BlockMonitor sends a single
     * main-thread sample with repeatCount 1.
     */
    public static class BlockStackTraceItem extends BaseModel {
        public long startTime;
        public int repeatCount;
        public boolean isMainThread;
        public String stackTrace;
        public long endTime;
    }
}
