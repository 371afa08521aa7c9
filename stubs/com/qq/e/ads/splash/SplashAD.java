// Stand-in for the GDT ad SDK's SplashAD (splash ad). There is no ad service behind it: loading answers "no ad"
// on the main thread, and bidding notices go nowhere.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.NoAdBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD implements NoAdBidding {

    private final SplashADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMillis) {
        this(context, posId, listener);
    }

    public void fetchAdOnly() {
        NoAdBidding.reportNoAd(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    /** Nothing was fetched, so nothing is shown in the container. */
    public void showAd(ViewGroup container) {
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
