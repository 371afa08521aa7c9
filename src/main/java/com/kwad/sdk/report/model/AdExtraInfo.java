package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.BaseModel;

/** The monitor's report of one rule (monitor.RuleManager.reportHits): its id, the value read, the class and stack hit counts, the interval and the time. */
public class AdExtraInfo extends BaseModel {
    public int id;
    public String value;
    public int classCount;
    public int stackCount;
    public long interval;
    public long time;

    public void setId(int id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public void setStackCount(int stackCount) {
        this.stackCount = stackCount;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
