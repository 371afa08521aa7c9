/*
 * A snapshot of one named thread pool: core and max sizes, live counts, task totals, queue size,
 * keep-alive time, largest size and an interval.
 */
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.BaseModel;

public class ThreadConfig extends BaseModel {
    public String name;
    public int corePoolSize;
    public int maxPoolSize;
    public int activeCount;
    public int poolSize;
    public long taskCount;
    public long completedTaskCount;
    public long interval;
    public int queueSize;
    public long keepAliveTime;
    public int largestPoolSize;
}
