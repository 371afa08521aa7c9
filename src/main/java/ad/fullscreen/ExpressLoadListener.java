/*
 * Handles the SDK's load result for an express ad request. On success it takes the first returned
 * ad and wraps the request in a NativeAdData. It then attaches a video listener whose only action
 * is a log on retry, plus an ExpressInteractionListener, and calls render, whose outcome reaches
 * that interaction listener. Load errors go straight to the request, while an empty result is only
 * logged.
 */
package ad.fullscreen;

import app.util.LogUtils;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ads.view.NativeAdData;
import app.util.codec.StringDecryptKt;

import android.text.TextUtils;
import android.util.Log;

import com.ad.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.u.boh.StringDecoder;

import java.util.List;

public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    /**
     * Shared with the ExpressInteractionListener created below, so load and render events reach
     * the same request.
     */
    public final AdRequest request;

    /**
     * The loader argument is not stored.
     */
    public ExpressLoadListener(ExpressAdLoader outerClass, AdRequest request) {
        this.request = request;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 228) + message);
        // The numeric code is passed on as its decimal string.
        request.onLoadError(code + "", message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is logged and returns without calling any method on the request.
        if (ads == null || ads.isEmpty()) {
            LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 157));
            return;
        }
        LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 47));
        // The request hears of the load before rendering; readiness is signalled later from
        // onRenderSuccess.
        request.onAdLoaded();
        NativeAdData nativeAdData = new NativeAdData(AppContext.getInstance().getApplication(), request);
        nativeAdData.setRenderType(StringDecryptKt.decryptString(new byte[]{}, 8));

        // Only the first ad is used, even if the SDK returns more.
        TTNativeExpressAd listAd = ads.get(0);
        if (listAd != null && listAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) listAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 207)))) {
            request.putExtra(StringDecoder.decode(new byte[]{}, 172), (String) listAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 163)));
        }
        // Every video callback is empty except onClickRetry, which only logs.
        listAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoLoad() {
            }

            @Override
            public void onVideoError(int errorCode, int errorExtraCode) {

            }

            @Override
            public void onVideoAdStartPlay() {
            }

            @Override
            public void onVideoAdPaused() {
            }

            @Override
            public void onVideoAdContinuePlay() {
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
            }

            @Override
            public void onVideoAdComplete() {
            }

            @Override
            public void onClickRetry() {
                Log.d(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 226));
            }
        });
        listAd.setCanInterruptVideoPlay(true);
        // The interaction listener is set before render so that render success or failure reaches
        // it.
        listAd.setExpressInteractionListener(new ExpressInteractionListener(this, nativeAdData, listAd));
        listAd.render();
    }
}
