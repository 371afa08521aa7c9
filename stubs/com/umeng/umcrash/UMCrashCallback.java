// Stand-in for the Umeng APM SDK's UMCrashCallback: the app's hook that adds its own text to a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
