/*
 * Receives the ad SDK's express native callbacks for one AdRequest and relays them to it. A load
 * stores the first view in the loader's per-ad map, records stats, optionally preloads video and
 * starts rendering. A successful render fills the shared NativeAdData, installs close,
 * registration and bidding hooks, and then either reports the eCPM for bidding or signals success
 * at once. Load errors, an empty result list and render failures each end in request.onError,
 * while click, exposure and close are forwarded to the request, with close also releasing it.
 */
package app.ads.nativead;

import app.ui.ad.NativeAdHelper;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import ad.bridge.AppContext;
import ad.bridge.AdRequest;
import ads.view.NativeAdData;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.u.boh.StringDecoder;

import java.util.List;

public class AdListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * Set to true in the static block, so the null check in onADLoaded never throws and execution
     * always takes its else branch.
     */
    private static final boolean assertionsDisabled;
    /**
     * Owner of the adViews map keyed by ad id; AdViewRegistrar and LayoutListener reach the loader
     * through this field.
     */
    public final NativeExpressLoader loader;
    public final AdRequest request;
    public final NativeAdData adData;

    static {
        assertionsDisabled = true;
    }

    public AdListener(NativeExpressLoader loader, AdRequest request, NativeAdData adData) {
        this.loader = loader;
        this.request = request;
        this.adData = adData;
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 128), StringDecryptKt.decryptString(new byte[] {}, 55));
        request.onClicked();
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 250), StringDecoder.decodeString(new byte[] {}, 50));
        // Only requests of one ad type get their slot preloaded again, before the close is passed
        // to AppContext and the request is released.
        if (request.getAdType().equals(StringDecoder.decodeString(new byte[] {}, 63))) {
            request.preloadSlot();
        }
        AppContext.getInstance().closeAD(request.getSlot());
        request.release();
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 247), StringDecryptKt.decryptString(new byte[] {}, 213));
        request.onExposed();
        StatsUploader.flushRecords(request);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 252), StringDecryptKt.decryptString(new byte[] {}, 183));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 140), StringDecryptKt.decryptString(new byte[] {}, 113) + request.getAdId());
        request.onLoaded();
        // An empty list falls through to the error report at the end of the method; only the first
        // view is used, so any further views in the list are ignored.
        if (list.size() > 0) {
            NativeExpressADView nativeExpressADView = list.get(0);
            // The extra-info value is copied into the request's extras only when the view, its
            // extra-info map and the value are all present and the value is non-empty.
            if (nativeExpressADView != null && nativeExpressADView.getExtraInfo() != null && !TextUtils.isEmpty((String) nativeExpressADView.getExtraInfo().get(StringDecoder.decodeString(new byte[] {}, 106)))) {
                request.putExtra(StringDecryptKt.decryptString(new byte[] {}, 222), (String) nativeExpressADView.getExtraInfo().get(StringDecoder.decodeString(new byte[] {}, 226)));
            }
            // Storing the view under the ad id lets AdViewRegistrar and clearTimeOutAd find it
            // later; a null first element is stored too.
            NativeExpressLoader.getAdViews(loader).put(request.getAdId(), nativeExpressADView);
            if (nativeExpressADView != null) {
                String apkInfoUrl = nativeExpressADView.getApkInfoUrl();
                LogUtils.debugTraced(StringDecoder.decodeString(new byte[] {}, 80), StringDecoder.decodeString(new byte[] {}, 147) + apkInfoUrl);
                // Bidding requests record the view's own eCPM, others the request's configured
                // eCPM, turned into a string by appending an empty string.
                StatsUploader.recordEvent(request, apkInfoUrl, (request.isBidding() ? nativeExpressADView.getECPM() : request.getEcpm()) + "");
            }
            if (!assertionsDisabled && nativeExpressADView == null) {
                throw new AssertionError();
            } else {
                // Pattern type 2 gets video preloading and a VideoListener before rendering; every
                // other type renders directly.
                if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 67), StringDecryptKt.decryptString(new byte[] {}, 75) + request.getAdId());
                    nativeExpressADView.preloadVideo();
                    nativeExpressADView.setMediaListener(new VideoListener(this));
                }
                // The render outcome arrives in onRenderSuccess or onRenderFail; the return keeps
                // the empty-list error below from running.
                nativeExpressADView.render();
                return;
            }
        }
        LogUtils.debug(StringDecoder.decodeString(new byte[] {}, 66), StringDecoder.decodeString(new byte[] {}, 241));
        request.onError("", StringDecoder.decodeString(new byte[] {}, 216));
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 32), StringDecryptKt.decryptString(new byte[] {}, 163));
        request.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 104), StringDecoder.decodeString(new byte[] {}, 179));
        request.onError("", StringDecryptKt.decryptString(new byte[] {}, 186));
    }

    @Override
    public void onRenderSuccess(final NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 53), StringDecoder.decodeString(new byte[] {}, 212) + nativeExpressADView.getHeight());
        // The size is adjusted from the rendered view before the view and its registrar are
        // attached to adData.
        NativeAdHelper.adjustExpressSize(adData, nativeExpressADView);
        adData.setAdView(nativeExpressADView);
        adData.setRegisterListener(new AdViewRegistrar(this, nativeExpressADView));
        // Closing the request from the native side destroys exactly the view rendered here.
        request.setCloseListener(new AdRequest.AdCloseListener() {
            @Override
            public void nativeClose() {
                nativeExpressADView.destroy();
                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 118), StringDecoder.decodeString(new byte[] {}, 33));
            }
        });
        // For bidding, success is deferred until BidResultCallback.onWin calls notifyLoadSuccess,
        // and an eCPM of -1 becomes an error instead of a report; non-bidding requests succeed
        // right away.
        if (request.isBidding()) {
            request.setBiddingListener(new BidResultCallback(this, nativeExpressADView));
            if (nativeExpressADView.getECPM() == -1) {
                request.onError("", StringDecoder.decodeString(new byte[] {}, 75));
            } else {
                request.reportEcpm(nativeExpressADView.getECPM());
            }
        } else {
            request.notifyLoadSuccess(adData);
        }
    }
}
