/*
 * Loads one native express ad per request through TTAdSdk and caches each loaded ad in a
 * SparseArray keyed by request id. The listener classes reach that cache through the static
 * accessors. loadExpressAd builds the AdSlot, optionally adding a prime rit and load sequence
 * taken from a JSON request parameter, and hands the SDK a new LoadListener. That listener chain
 * renders the ad, reports price and readiness, and removes cache entries again. releaseAd reports
 * a bidding loss and drops the entry, and the dislike callback finishes the request.
 */
package ad.fullscreen;

import app.util.DeviceUtils;
import app.util.IntPair;
import app.util.LogUtils;
import app.eventlog.config.SdkManager;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.cover.load.AdConfigHelper;
import app.util.codec.StringDecryptKt;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdManager extends ImageAdView {
    /**
     * Cache of loaded ads keyed by request id. LoadListener writes it on load; releaseAd,
     * CloseListener and WinLossListener.onFail clear it.
     */
    public SparseArray<TTNativeExpressAd> expressAds = new SparseArray<>();

    /**
     * Smaller of the visible screen's two dimensions, refreshed by updateMaxCount before each
     * load.
     */
    public int maxCount;

    /**
     * Counts bidding loads since the prime rit was last attached; it is reset to 0 each time the
     * prime rit is attached.
     */
    public int loadCount;
    /**
     * Code id of the first request seen with batch type 1; it is kept for every later load on this
     * manager.
     */
    public String primeRit;

    // Accessors used by the listener classes of this package
    public static SparseArray<TTNativeExpressAd> getExpressAds(ExpressAdManager manager) {
        return manager.expressAds;
    }

    public static void bindDislikeForAd(ExpressAdManager manager, TTNativeExpressAd ad, ViewGroup parent, AdRequest request) {
        manager.bindDislikeCallback(ad, parent, request);
    }

    /**
     * The callback is registered against the last activity known to SdkManager. On a selection,
     * the request may be cleaned up, the slot id is logged as an event, and the request is
     * finished.
     */
    public final void bindDislikeCallback(final TTNativeExpressAd ad, final ViewGroup parent, final AdRequest request) {
        ad.setDislikeCallback(SdkManager.obtainInstance().getLastActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Only requests of one slot type get cleanup before finish; every selection still
                // logs and finishes the request.
                if (request.getSlotType().equals(StringDecryptKt.decryptString(new byte[]{}, 57))) {
                    request.cleanup();
                }

                String message = StringDecoder.decode(new byte[]{}, 5) + request.getSlotId();
                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 217), message);
                AppContext.getInstance().logEvent(request.getSlotId());

                request.finish();
            }

            @Override
            public void onCancel() { }

            @Override
            public void onShow() {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 197) + SdkManager.obtainInstance().getLastActivity());
            }
        });
    }

    /**
     * Keeps the smaller dimension whatever order the pair holds. For example, a visible area of
     * 1080 by 2340 gives maxCount 1080.
     */
    public void updateMaxCount() {
        IntPair resolution = DeviceUtils.getVisibleScreenSize(AppContext.getInstance().getApplication());
        maxCount = resolution.getFirst();
        int minSize = resolution.getSecond();
        if (maxCount > minSize) {
            maxCount = minSize;
        }
    }

    public void onAdSkipped(AdRequest request) {
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 50));
        request.finish();
    }

    public void releaseAd(AdRequest request) {
        // A loss is reported only for bidding requests whose ad is still cached, with the media
        // extra integer passed through AdConfigHelper.scaleUp. The entry is removed in either
        // case.
        if (request.isBidding() && expressAds.get(request.getRequestId()) != null) {
            expressAds.get(request.getRequestId()).loss((double) AdConfigHelper.scaleUp((Integer) expressAds.get(request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 34))), StringDecoder.decode(new byte[]{}, 215), null);
        }

        expressAds.remove(request.getRequestId());
    }

    public void loadExpressAd(final AdRequest request) {
        updateMaxCount();

        // Each load asks the SDK for a single preloaded ad with deep-link support.
        final AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setAdCount(1);

        // Optional JSON parameter. When it is absent or empty, the slot gets no prime rit or load
        // sequence. A JSON error inside it is printed and the load continues.
        String batchExpression = request.getParam(StringDecoder.decode(new byte[]{}, 51));
        if (!TextUtils.isEmpty(batchExpression)) {
            try {
                JSONObject json = new JSONObject(batchExpression);
                int type = json.getInt(StringDecryptKt.decryptString(new byte[]{}, 141));
                // A missing or malformed batch value leaves batch at 0, which attaches the prime
                // rit on every load.
                int batch = 0;
                try {
                    batch = json.getInt(StringDecoder.decode(new byte[]{}, 204));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (type == 1) {
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }

                    // While bidding, the prime rit is only attached once every "batch" loads
                    if (batch == 0 || !request.isBidding() || ++loadCount >= batch) {
                        if (request.isBidding()) {
                            LogUtils.logDebug(HeadlineAdapter.TAG, request.getLabel() + StringDecoder.decode(new byte[]{}, 178) + batch);
                        }

                        adSlotBuilder.setPrimeRit(primeRit);
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(request.getParam(StringDecryptKt.decryptString(new byte[]{}, 98))));

                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 56) + primeRit + StringDecryptKt.decryptString(new byte[]{}, 195) + request.getParam(StringDecryptKt.decryptString(new byte[]{}, 165)));

                        loadCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The width comes from the request extras; a value of 0 falls back to the screen width in
        // dp.
        Integer adWidth = Integer.valueOf(request.getExtras().get(StringDecryptKt.decryptString(new byte[]{}, 175)));
        if (adWidth == 0) {
            adWidth = (int) DisplayUtils.getScreenWidthDp(AppContext.getInstance().getApplication());
        }
        adSlotBuilder.setExpressViewAcceptedSize(adWidth, 0);

        AdSlot adSlot = adSlotBuilder.build();
        // A new LoadListener per call ties the SDK callbacks to this manager and this request.
        TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication()).loadNativeExpressAd(adSlot, new LoadListener(this, request));
    }
}
