/*
 * Receives click, show and render callbacks for one rendered express ad and forwards each to the
 * AdRequest held by the ExpressLoadListener. On a successful render it records the rendered size
 * in the request extras and attaches the ad view to the NativeAdData. Only after that does it
 * signal readiness, so the consumer gets data whose view is already set.
 */
package ad.fullscreen;

import ads.view.AdDataBase;
import ads.view.NativeAdData;
import app.util.codec.StringDecryptKt;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.List;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Used only for its request field, which every callback here reaches through it.
     */
    public final ExpressLoadListener loadListener;
    public final NativeAdData nativeAdData;
    /**
     * Checked for null before its media extra info is read.
     */
    public final TTNativeExpressAd nativeAd;

    public ExpressInteractionListener(ExpressLoadListener loadListener, NativeAdData nativeAdData, TTNativeExpressAd nativeExpressAd) {
        this.loadListener = loadListener;
        this.nativeAdData = nativeAdData;
        this.nativeAd = nativeExpressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.request.onAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.request.onAdShown();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The SDK's int code is passed on as its decimal string.
        loadListener.request.reportFail(String.valueOf(code), msg);
    }

    @Override
    public void onRenderSuccess(View view, final float width, final float height) {
        Log.d(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 238) + width + StringDecryptKt.decryptString(new byte[]{}, 70) + height);
        HashMap<String, String> nativeAdInfo = nativeAdData.getRequest().getExtras();
        // Width and height are written as decimal strings into the map that getExtras returns.
        nativeAdInfo.put(StringDecryptKt.decryptString(new byte[]{}, 151), String.valueOf(width));
        nativeAdInfo.put(StringDecryptKt.decryptString(new byte[]{}, 201), String.valueOf(height));
        nativeAdData.setAdView(view);
        // The registrar's body is empty, so registerAd has no effect for this ad.
        nativeAdData.setAdRegistrar(new AdDataBase.AdRegistrar() {
            @Override
            public void registerAd(ViewGroup viewGroup, List<View> clickableViews, FrameLayout.LayoutParams params) {

            }
        });
        // A value from the ad's media extra info is copied into the request only when it is
        // present and non-empty.
        if (nativeAd != null && nativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 143)))) {
            loadListener.request.putExtra(StringDecoder.decode(new byte[]{}, 152), (String) nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 217)));
        }
        // Called last so the view, registrar and extras are already in place when the request is
        // notified.
        loadListener.request.notifyAdReady(nativeAdData);
    }
}
