// Stand-in for the GDT ad SDK's UnifiedBannerView (banner ad view). There is no ad service behind it: loading answers "no ad"
// on the main thread, and bidding notices go nowhere.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.NoAdBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements NoAdBidding {

    private final UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        NoAdBidding.reportNoAd(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public void destroy() {
        removeAllViews();
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    static final int NO_AD = 5004;
}
