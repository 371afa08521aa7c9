/*
 * Loads express ads. Each requestAd builds a new native manager with the request's app id and
 * starts a load, passing a callback bound to this loader and request. Loaded responses stay in
 * expressResponses, keyed by request id, until release.
 */
package ad.express;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.dornelia.baidu.BaiduAdapter;

public class ExpressAdLoader extends AdBase {
    public String tag = BaiduAdapter.TAG;

    /**
     * Shared with the callbacks, which write each loaded response here and pass the map on when
     * reporting a bidding loss.
     */
    public SparseArray<ExpressResponse> expressResponses = new SparseArray<ExpressResponse>();

    @Override
    public void requestAd(final AdRequest request) {
        BaiduNativeManager nativeAd = new BaiduNativeManager(AppContext.getInstance().getApplication(), request.getAppId());
        nativeAd.loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new ExpressAdCallback(this, request));
    }

    @Override
    public void releaseAd(AdRequest request) {
        // bidding requests report the loss; others only drop the cached response
        if (request.isBidding()) {
            // The non-bidding branch removes the entry by id, while this branch hands over the
            // entire map.
            reportBiddingFail(expressResponses, request);
        } else {
            expressResponses.remove(request.getRequestId());
        }
    }


}
