// Stand-in for the ByteDance AppLog SDK's tracker instance: the app id and name a log processor is made for.
package com.bytedance.bdtracker;

public class TrackerInstance {
    public String appId;
    public String instanceName;
}
