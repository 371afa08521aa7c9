// Stand-in for the ByteDance AppLog SDK's IAppLogLogger: the logger the SDK's pieces write to.
package com.bytedance.applog.log;

public interface IAppLogLogger {
    void debug(String message, Object... args);

    void warn(String message);

    void error(String message);

    void error(int category, String message);

    void error(int category, String message, Throwable throwable, Object... args);
}
