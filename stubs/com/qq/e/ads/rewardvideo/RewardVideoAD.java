// Stand-in for the GDT ad SDK's RewardVideoAD (reward video). There is no ad service behind it: loading answers "no ad"
// on the main thread, and bidding notices go nowhere.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.NoAdBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD implements NoAdBidding {

    private final RewardVideoADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        NoAdBidding.reportNoAd(() -> listener.onError(new AdError(5004, "no ad")));
    }

    /** Nothing was loaded, so nothing is shown and no reward is given. */
    public void showAD(Activity activity) {
    }

    public boolean hasShown() {
        return false;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
