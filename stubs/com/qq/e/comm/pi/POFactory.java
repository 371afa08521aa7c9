// Stand-in for the GDT ad SDK's POFactory: the loaded plug-in's factory of ad-page and download-service delegates.
package com.qq.e.comm.pi;

import android.app.Activity;
import android.app.Service;

public interface POFactory {
    ACTD getActivityDelegate(String key, Activity activity);

    SVSD getAPKDownloadServiceDelegate(Service service);
}
