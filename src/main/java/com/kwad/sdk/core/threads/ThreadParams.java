/*
 * Three settings: a sample count, a report limit and an interval.
 */
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.BaseModel;

public class ThreadParams extends BaseModel {
    public int sampleCount;
    public int reportLimit;
    public long interval;
}
