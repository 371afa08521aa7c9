// Stand-in for the ByteDance AppLog SDK's ILogProcessor: where the SDK hands each log entry.
package com.bytedance.applog.log;

public interface ILogProcessor {
    void onLog(LogInfo info);
}
