/*
 * Receives render, show and click events for one loaded express ad and turns them into calls on
 * its AdRequest. On a successful render it stores the rendered size in the request extras and
 * hands the view to the NativeAdData. It also installs the registrar and close listener, both of
 * which reuse this object's three final fields. Bidding requests then report a price and wait for
 * WinLossListener; other requests are marked ready at once.
 */
package ad.fullscreen;

import app.util.LogUtils;
import ads.view.NativeAdData;
import app.util.codec.StringDecryptKt;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;

import java.util.HashMap;

public class InteractionListenerWrapper implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final NativeAdData nativeAd;
    public final LoadListener loadListener;
    public final TTNativeExpressAd expressAd;

    public InteractionListenerWrapper(LoadListener loadListener, NativeAdData nativeAd, TTNativeExpressAd expressAd) {
        this.loadListener = loadListener;
        this.nativeAd = nativeAd;
        this.expressAd = expressAd;
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // A render failure is reported with the SDK code as a string, and no ready notification
        // follows.
        loadListener.request.reportFail(String.valueOf(code), message);

        LogUtils.warn(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 153));
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.request.onClicked();
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 143));
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.request.onShown();
        Inspent.tjShowEvent(loadListener.request);
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 159));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 220) + width + StringDecryptKt.decryptString(new byte[]{}, 137) + height);

        // Width and height are stored as float strings, for example 360.0, in the extras of the
        // NativeAdData's request.
        HashMap<String, String> extras = nativeAd.getRequest().getExtras();
        extras.put(StringDecryptKt.decryptString(new byte[]{}, 118), String.valueOf(width));
        extras.put(StringDecryptKt.decryptString(new byte[]{}, 15), String.valueOf(height));

        nativeAd.setMediaView(view);
        nativeAd.setRegisterViewListener(new AdRegistrar(this));
        loadListener.request.setCloseListener(new CloseListener(this));

        // A media extra value is copied into the request only when the ad has a non-empty one.
        if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 31)))) {
            String bidFlag2 = (String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 57));
            loadListener.request.setExtra(StringDecoder.decode(new byte[]{}, 207), bidFlag2);
        }

        // Bidding requests stop here: readiness waits for the bidding listener's onWin, and a
        // missing price fails the request instead.
        if (loadListener.request.isBidding()) {
            if (expressAd == null) {
                loadListener.request.reportFail("", StringDecoder.decode(new byte[]{}, 157));
                return;
            }

            loadListener.request.setBiddingListener(new WinLossListener(this));

            if (expressAd.getMediaExtraInfo() != null && expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 26)) != null) {
                loadListener.request.setPrice((Integer) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 73)));
            } else {
                loadListener.request.reportFail("", StringDecoder.decode(new byte[]{}, 219));
            }

            return;
        }

        loadListener.request.notifyAdReady(nativeAd);
    }
}
