// Stand-in for the UC crash SDK's ICrashClient: the callbacks a crash SDK makes into the app. No crash SDK
// runs here, so nothing calls them but the app itself.
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onCrashRestarting(boolean restart);

    void onClientProcessLogGenerated(String processName, File logFile, String logType);

    void onLogGenerated(File logFile, String logType);

    File onBeforeUploadLog(File logFile);

    String onGetCallbackInfo(String category, boolean isCrash);

    void onAddCrashStats(String processName, int key, int count);
}
