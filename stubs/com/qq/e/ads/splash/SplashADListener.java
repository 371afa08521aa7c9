// Stand-in for the GDT ad SDK's SplashADListener: the callbacks the app implements.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADLoaded(long expireTimestamp);
    void onADPresent();
    void onADExposure();
    void onADTick(long millisUntilFinished);
    void onADClicked();
    void onADDismissed();
    void onNoAD(AdError error);
}
