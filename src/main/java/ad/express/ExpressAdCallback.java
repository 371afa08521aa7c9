/*
 * Receives load results from the native manager for one request. Only the first response of a
 * non-empty list is used. It is stored in the loader's map under the request id and reported to
 * the event tracker with a price. It is then wrapped in a NativeAdData whose media view is the
 * response's express view, and given an interaction handler before render() is called. Render
 * success or failure then arrives at that handler. No-ad and failure callbacks both forward the
 * code, as a string, and the message to the request.
 */
package ad.express;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;

import android.text.TextUtils;

import ads.view.NativeAdData;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.u.boh.StringDecoder;
import com.dornelia.baidu.BaiduAdapter;

import java.util.List;

public class ExpressAdCallback implements BaiduNativeManager.ExpressAdListener {
    public final ExpressAdLoader loader;
    public final AdRequest request;

    public ExpressAdCallback(ExpressAdLoader loader, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }


    @Override
    public void onNativeLoad(List<ExpressResponse> list) {
        LogUtils.logDebug(loader.tag, StringDecryptKt.decrypt(new byte[]{}, 48) + (list != null ? list.size() : null));
        if (list != null && list.size() > 0) {
            // Any responses after index 0 are ignored.
            final ExpressResponse response = list.get(0);
            // Storing the response here lets releaseAd and a bidding loss find it later by request
            // id.
            loader.expressResponses.put(request.getRequestId(), response);
            request.markRequested();
            // Bidding requests report the network's own price level, and skip the report when it
            // is empty. Other requests report their preset eCPM as a string.
            if (request.isBidding()) {
                if (TextUtils.isEmpty(response.getECPMLevel())) {
                    LogUtils.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 221));
                } else {
                    Inspent.tjEvent(request, response.getECPMLevel());
                }
            } else {
                Inspent.tjEvent(request, "" + request.getEcpm());
            }

            final NativeAdData nativeAdData = new NativeAdData(AppContext.getInstance().getApplication(), request);
            nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 113));
            nativeAdData.setMediaView(response.getExpressAdView());
            // The handler is attached before render() is called, so the render callbacks take over
            // from here.
            response.setInteractionListener(new ExpressInteractionHandler(this, nativeAdData, response));
            response.render();
        }
    }

    @Override
    public void onNoAd(int code, String message, ExpressResponse response) {
        LogUtils.logDebug(loader.tag, StringDecoder.decode(new byte[]{}, 163) + message);
        // The int code becomes its decimal string, e.g. 40020 becomes "40020".
        request.reportFail(code + "", message);
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onLpClosed() {
        LogUtils.logDebug(loader.tag, StringDecoder.decode(new byte[]{}, 152));
    }

    @Override
    public void onNativeFail(int code, String message, ExpressResponse response) {
        LogUtils.warn(loader.tag, StringDecoder.decode(new byte[]{}, 124) + message + StringDecryptKt.decrypt(new byte[]{}, 124) + code);
        request.reportFail(code + "", message);
    }
}
