/*
 * Bidding outcome hook installed by AdListener.onRenderSuccess. A win completes the load by
 * passing the prepared NativeAdData to the request; a loss sends the view a loss notice priced
 * from its own eCPM scaled by AdConfigHelper.scaleUp, with reason code 1.
 */
package app.ads.nativead;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import ad.bridge.AdRequest;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.u.boh.StringDecoder;

import app.cover.load.AdConfigHelper;

public class BidResultCallback implements AdRequest.BiddingListener {
    public final AdListener listener;
    public final NativeExpressADView view;

    public BidResultCallback(AdListener listener, NativeExpressADView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onFail() {
        LogUtils.debugTraced(StringDecoder.decodeString(new byte[] {}, 127), StringDecoder.decodeString(new byte[] {}, 39));
        this.view.sendLossNotification(AdConfigHelper.scaleUp(this.view.getECPM()), 1, StringDecoder.decodeString(new byte[] {}, 155));
    }

    @Override
    public void onWin() {
        LogUtils.debugTraced(StringDecoder.decodeString(new byte[] {}, 49), StringDecryptKt.decryptString(new byte[] {}, 234));
        listener.request.notifyLoadSuccess(listener.adData);
    }
}
