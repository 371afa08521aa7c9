/*
 * Receives the bidding outcome for one rendered express ad; it is attached only when the request
 * is a bidding one. A win reports the scaled price back to the response and then hands the
 * prepared ad data to the request. A loss asks the loader to report the failure.
 */
package ad.express;

import ad.bridge.AdRequest;

import android.text.TextUtils;

import app.cover.load.AdConfigHelper;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

public class BiddingCallback implements AdRequest.BiddingListener {
    public final ExpressInteractionHandler handler;

    public BiddingCallback(ExpressInteractionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onWin() {
        LogUtils.logInfo(handler.callback.loader.tag, StringDecryptKt.decrypt(new byte[]{}, 249));
        if (!TextUtils.isEmpty(handler.response.getECPMLevel())) {
            // The price level must parse as an integer, or parseInt throws before the ad is
            // delivered. An empty level skips the price report but still delivers the ad.
            int ecpm = AdConfigHelper.scaleDown(Integer.parseInt(handler.response.getECPMLevel()));
            handler.response.biddingSuccess(AdBase.buildParams(StringDecoder.decode(new byte[]{}, 107), true, ecpm), null);
        }
        handler.callback.request.notifyAdReady(handler.adData);
    }

    @Override
    public void onFail() {
        LogUtils.logInfo(handler.callback.loader.tag, StringDecoder.decode(new byte[]{}, 73));
        // The whole response map is passed, not only this request's response.
        handler.callback.loader.reportBiddingFail(handler.callback.loader.expressResponses, handler.callback.request);
    }
}
