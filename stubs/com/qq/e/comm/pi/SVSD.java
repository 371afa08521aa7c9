// Stand-in for the GDT ad SDK's SVSD: the plug-in's delegate that runs the APK download service inside
// DownloadService, one call per service step.
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public interface SVSD {
    void onCreate();

    IBinder onBind(Intent intent);

    int onStartCommand(Intent intent, int flags, int startId);

    void onConfigurationChanged(Configuration configuration);

    void onLowMemory();

    void onRebind(Intent intent);

    void onTaskRemoved(Intent intent);

    void onTrimMemory(int level);

    boolean onUnbind(Intent intent);

    void onDestroy();
}
