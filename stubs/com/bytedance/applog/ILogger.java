// Stand-in for the ByteDance AppLog SDK's ILogger.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
