/*
 * Reacts to the host's bidding outcome for a rendered express ad. onWin reports the scaled-down
 * price to the ad and only then marks the request ready. onFail reports a scaled-up loss price if
 * the ad is still cached, and always removes the cache entry.
 */
package ad.fullscreen;

import app.util.LogUtils;
import ad.bridge.AdRequest;
import app.cover.load.AdConfigHelper;
import app.util.codec.StringDecryptKt;

import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;

public class WinLossListener implements AdRequest.BiddingListener {
    public final InteractionListenerWrapper wrapper;

    public WinLossListener(InteractionListenerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onWin() {
        LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 130));
        // Uses the wrapper's own ad reference rather than the cache, so the win is still reported
        // after the entry has been removed.
        wrapper.expressAd.win((double) AdConfigHelper.scaleDown((Integer) wrapper.expressAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 21))));
        wrapper.loadListener.request.notifyAdReady(wrapper.nativeAd);
    }

    @Override
    public void onFail() {
        LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 31));

        // Both null checks skip the loss report when close or release has already removed the ad
        // or its info is missing.
        if (ExpressAdManager.getExpressAds(wrapper.loadListener.manager).get(wrapper.loadListener.request.getRequestId()) != null
                && ExpressAdManager.getExpressAds(wrapper.loadListener.manager).get(wrapper.loadListener.request.getRequestId()).getMediaExtraInfo() != null) {
            ExpressAdManager.getExpressAds(wrapper.loadListener.manager).get(wrapper.loadListener.request.getRequestId()).loss((double) AdConfigHelper.scaleUp((Integer) ExpressAdManager.getExpressAds(wrapper.loadListener.manager).get(wrapper.loadListener.request.getRequestId()).getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 99))), StringDecryptKt.decryptString(new byte[]{}, 8), null);
        }

        ExpressAdManager.getExpressAds(wrapper.loadListener.manager).remove(wrapper.loadListener.request.getRequestId());
    }
}
