/*
 * Requests one express draw-feed ad from the ByteDance ad SDK as a preload, sized to the current
 * screen. The result goes to an ExpressLoadListener bound to the same AdRequest. The loader keeps
 * no state, so each loadExpressAd call is independent.
 */
package ad.fullscreen;

import app.util.LogUtils;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.eventlog.config.SdkManager;
import app.util.codec.StringDecryptKt;

import com.ad.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.u.boh.StringDecoder;

public class ExpressAdLoader {

    public void loadExpressAd(AdRequest request) {
        float expressViewWidth = DisplayUtils.getScreenWidthDp(AppContext.getInstance().getApplication());
        // The height comes from the most recent activity and, as a side effect, switches that
        // activity's window to full screen before measuring.
        float expressViewHeight = DisplayUtils.getAdaptedWidthDp(SdkManager.obtainInstance().getLastActivity());

        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 206) + expressViewWidth + StringDecryptKt.decryptString(new byte[]{}, 185) + expressViewHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication());

        adNative.loadExpressDrawFeedAd(adSlot, new ExpressLoadListener(this, request));
    }

    public void reportLoadFailure(AdRequest request) {

        // Delegates straight to the request's failure notification.
        request.notifyLoadFailure();
    }
}
