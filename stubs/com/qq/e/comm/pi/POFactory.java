// Stand-in for the GDT ad SDK's POFactory: the loaded plug-in's factory of ad-page delegates.
package com.qq.e.comm.pi;

import android.app.Activity;

public interface POFactory {
    ACTD getActivityDelegate(String key, Activity activity);
}
