/*
 * Starts express native ad loads and holds per-loader state shared with the callback classes: a
 * SparseArray of loaded views keyed by request ad id and a pending width in dp. loadAd picks an ad
 * width, builds a NativeAdData and an AdListener for the request, configures muted video and
 * requests one ad. AdListener later fills the map, AdViewRegistrar removes an entry when the ad is
 * attached, and clearTimeOutAd removes it on timeout; the static accessors give the listener
 * classes access to the private fields.
 */
package app.ads.nativead;

import app.cover.load.AdConfigHelper;
import app.util.LogUtils;
import app.util.PrefsStore;
import app.util.codec.StringDecryptKt;
import ad.bridge.AppContext;
import ad.bridge.AdRequest;
import ads.view.NativeAdData;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.u.boh.StringDecoder;

public class NativeExpressLoader {
    private int pendingWidth;
    /**
     * Holds at most one view per ad id; a later load with the same id replaces the earlier view.
     */
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();

    /**
     * Returns the width it stored, so callers can chain on it.
     */
    public static int setPendingWidth(NativeExpressLoader loader, int width) {
        loader.pendingWidth = width;
        return width;
    }

    public static SparseArray getAdViews(NativeExpressLoader loader) {
        return loader.adViews;
    }

    public static int getPendingWidth(NativeExpressLoader loader) {
        return loader.pendingWidth;
    }

    /**
     * For a bidding request whose view is still mapped, sends a loss notice with its scaled eCPM
     * and reason code 1 before dropping it; a null request does nothing, and an id with no entry
     * removes nothing.
     */
    public void clearTimeOutAd(AdRequest request) {
        if (request != null) {
            if (request.isBidding() && adViews.get(request.getAdId()) != null) {
                adViews.get(request.getAdId()).sendLossNotification(AdConfigHelper.scaleUp(adViews.get(request.getAdId()).getECPM()), 1, StringDecoder.decodeString(new byte[] {}, 65));
            }
            adViews.remove(request.getAdId());
        }
    }

    
    public void loadAd(AdRequest request) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 222), StringDecryptKt.decryptString(new byte[] {}, 175));
        String strWidth = (String) request.getExtras().get(StringDecryptKt.decryptString(new byte[] {}, 210));
        // A missing or empty width extra counts as 0; a non-numeric one makes Integer.parseInt
        // throw NumberFormatException.
        int widthDp = !TextUtils.isEmpty(strWidth) ? Integer.parseInt(strWidth) : 0;
        // pendingWidth is overwritten from preferences on every load, defaulting to 0.
        pendingWidth = PrefsStore.getInt(StringDecryptKt.decryptString(new byte[] {}, 182), StringDecryptKt.decryptString(new byte[] {}, 177), 0);
        ADSize adSize;
        // Width priority is the request's extra, then the saved width minus 30, then 320, with
        // height -2 in every case; for example, no extra and a saved width of 360 gives 330.
        if (widthDp != 0) {
            adSize = new ADSize(widthDp, -2);
        } else if (pendingWidth != 0) {
            adSize = new ADSize(pendingWidth - 30, -2);
        } else {
            adSize = new ADSize(320, -2);
        }
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 29), StringDecryptKt.decryptString(new byte[] {}, 216) + adSize.getWidth());
        NativeAdData adData = new NativeAdData(AppContext.getInstance().getApplication(), request);
        adData.setRenderType(StringDecryptKt.decryptString(new byte[] {}, 185));
        // The listener gets this loader, the request and adData, so every later callback works on
        // the same three objects.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(AppContext.getInstance().getApplication(), adSize, request.getPosId(), new AdListener(this, request, adData));
        nativeExpressAD.setVideoOption(buildVideoOption());
        nativeExpressAD.setMinVideoDuration(5);
        nativeExpressAD.setMaxVideoDuration(60);
        // Requests a single ad, which matches AdListener using only the first view of the result
        // list.
        nativeExpressAD.loadAD(1);
    }

    /**
     * Autoplay and detail page are muted, the detail page is disabled, cover image and progress
     * bar are on, and autoplay policy 1 is set.
     */
    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }
}
