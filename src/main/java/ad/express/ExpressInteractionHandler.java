/*
 * Handles render and interaction events for one express response, holding the callback (and
 * through it the request and loader), the NativeAdData and the response. A successful render makes
 * the ad deliverable. The rendered size goes into the ad data's extras, the rendered view replaces
 * the media view, and view-register and dislike listeners are attached. Non-bidding requests are
 * marked ready at once, while bidding requests wait for BiddingCallback to deliver on a win.
 */
package ad.express;

import ads.view.NativeAdData;

import android.text.TextUtils;
import android.view.View;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.u.boh.StringDecoder;

import java.util.HashMap;

public class ExpressInteractionHandler implements ExpressResponse.ExpressInteractionListener {
    public final ExpressAdCallback callback;
    public final NativeAdData adData;
    public final ExpressResponse response;

    public ExpressInteractionHandler(ExpressAdCallback callback, NativeAdData adData, ExpressResponse response) {
        this.callback = callback;
        this.adData = adData;
        this.response = response;
    }


    @Override
    public void onAdClick() {
        callback.request.reportClick();
        LogUtils.logDebug(callback.loader.tag, StringDecoder.decode(new byte[]{}, 28));
    }

    @Override
    public void onAdExposed() {
        LogUtils.logDebug(callback.loader.tag, StringDecryptKt.decrypt(new byte[]{}, 194));
    }

    @Override
    public void onAdUnionClick() {
        LogUtils.logDebug(callback.loader.tag, StringDecoder.decode(new byte[]{}, 0));
    }

    @Override
    public void onAdRenderFail(View view, String s, int i) {
        LogUtils.logDebug(callback.loader.tag, StringDecoder.decode(new byte[]{}, 18) + s + i);
        // The code is passed first and the message second, the reverse of the SDK callback's
        // order.
        callback.request.notifyRenderFailed(i + "", s);
    }

    @Override
    public void onAdRenderSuccess(View view, float width, float height) {
        LogUtils.logDebug(callback.loader.tag, StringDecryptKt.decrypt(new byte[]{}, 16) + width + StringDecoder.decode(new byte[]{}, 35) + height);
        // Sizes are stored as float strings, e.g. a width of 360 becomes "360.0".
        HashMap<String, String> params = adData.getExtras().getParams();
        params.put(StringDecryptKt.decrypt(new byte[]{}, 93), String.valueOf(width));
        params.put(StringDecoder.decode(new byte[]{}, 83), String.valueOf(height));

        // The rendered view supersedes the express view set at load time.
        adData.setMediaView(view);
        adData.setRegisterViewListener(new ViewRegisterCallback(this));
        response.setAdDislikeListener(new DislikeCallback(this));
        if (callback.request.isBidding()) {
            callback.request.setBiddingListener(new BiddingCallback(this));
            if (!TextUtils.isEmpty(response.getECPMLevel())) {
                // Integer.valueOf throws on a non-numeric level. An empty level leaves the
                // request's eCPM unchanged.
                callback.request.setEcpm(Integer.valueOf(response.getECPMLevel()));
            }
        } else {
            callback.request.notifyAdReady(adData);
        }
    }

}
