/*
 * Handles the host closing the ad: when an express ad exists, it removes that ad from the
 * manager's per-request cache and destroys it. Later bidding lookups for this request id then find
 * nothing.
 */
package ad.fullscreen;

import app.util.LogUtils;
import ad.bridge.AdRequest;

import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;

public class CloseListener implements AdRequest.AdCloseListener {
    public final InteractionListenerWrapper wrapper;

    public CloseListener(InteractionListenerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void nativeClose() {
        if (wrapper.expressAd != null) {
            ExpressAdManager.getExpressAds(wrapper.loadListener.manager).remove(wrapper.loadListener.request.getRequestId());
            wrapper.expressAd.destroy();

            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 191));
        }
    }
}
