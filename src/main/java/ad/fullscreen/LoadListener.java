/*
 * Handles the SDK's load result for one request. On an error or an empty result it reports
 * failure. Otherwise it takes the first ad, records it in the manager's cache under the request
 * id, and starts rendering. Render results reach the InteractionListenerWrapper, which is
 * installed before render is called.
 */
package ad.fullscreen;

import app.util.LogUtils;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ads.view.NativeAdData;
import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;

import java.util.List;

public class LoadListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressAdManager manager;
    public final AdRequest request;

    public LoadListener(ExpressAdManager manager, AdRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onError(int errno, String errmsg) {
        LogUtils.warn(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 194) + errno + StringDecoder.decode(new byte[]{}, 56) + errmsg);

        request.reportFail(String.valueOf(errno), errmsg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad is used, matching the AdSlot count of 1. A null list, an empty list or
        // a null first element fails the request.
        if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
            request.reportFail("", StringDecoder.decode(new byte[]{}, 252));
            return;
        }

        final TTNativeExpressAd ad = ads.get(0);
        request.markLoaded();

        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 114)))) {
            String bidFlag = (String) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 62));
            request.setExtra(StringDecryptKt.decryptString(new byte[]{}, 48), bidFlag);
        }

        // For bidding requests the tracked price is the media extra value as a string, which
        // becomes the text null when the info map is missing. Other requests use the fallback
        // price.
        Inspent.tjEvent(request, request.isBidding() ? (ad.getMediaExtraInfo() != null ? ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 5)) : null) + "" : request.getFallbackPrice() + "");
        // Caching the ad here lets AdRegistrar, CloseListener, WinLossListener and releaseAd find
        // it by request id.
        ExpressAdManager.getExpressAds(manager).put(request.getRequestId(), ad);

        final NativeAdData nativeAd = new NativeAdData(AppContext.getInstance().getApplication(), request);
        nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 231));
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 29));

        ad.setExpressInteractionListener(new InteractionListenerWrapper(this, nativeAd, ad));
        ad.render();
    }
}
