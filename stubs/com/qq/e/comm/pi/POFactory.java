// Stand-in for the GDT ad SDK's POFactory: the loaded plug-in's factory of ad-page and download-service delegates,
// and of the hybrid-page and APK-download delegates (no plug-in is loaded in this build, so those give none).
package com.qq.e.comm.pi;

import android.app.Activity;
import android.app.Service;

import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public interface POFactory {
    ACTD getActivityDelegate(String key, Activity activity);

    SVSD getAPKDownloadServiceDelegate(Service service);

    default HADI getHybridAD(HybridADSetting setting, HybridADListener listener) {
        return null;
    }

    default DFA getGDTApkDelegate(IGDTApkListener listener) {
        return null;
    }
}
