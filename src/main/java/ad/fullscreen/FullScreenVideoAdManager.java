/*
 * Loads, shows and releases full-screen video ads through TTAdSdk, keeping each loaded ad under
 * its request's id. loadAd builds a one-ad AdSlot sized to the visible screen, can add prime-rit
 * settings from the request's JSON extra, and stores the ad when the SDK reports it cached. For
 * bidding requests the ad's media-extra price goes to the request, and a win or loss is reported
 * back to the SDK later; non-bidding requests are reported ready at once. showAd needs a cached ad
 * and relays its callbacks to the request, and closeAd or releaseAd drop the entry.
 */
package ad.fullscreen;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.cover.load.AdConfigHelper;
import app.util.DeviceUtils;
import app.util.IntPair;
import app.util.LogUtils;
import app.eventlog.config.SdkManager;
import app.util.codec.StringDecryptKt;
import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenVideoAdManager extends ImageAdView {
    /**
     * Loaded ads keyed by request id. An entry is added when the SDK caches the ad and is removed
     * on close, bid loss, release or closeAd, so showAd finds nothing for that id after any of
     * these.
     */
    public SparseArray<TTFullScreenVideoAd> cachedAds = new SparseArray<>();
    /**
     * Visible screen width and height, set by initSize before each load and passed as the slot's
     * accepted image size.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * For a bidding request with a cached ad, this reads the price from the ad's media extra,
     * scales it down with AdConfigHelper and reports a win to the SDK before any show checks run.
     */
    @Override
    public void showAd(AdRequest request, AdContext params) {

        TTFullScreenVideoAd cachedAd = cachedAds.get(request.getRequestId());

        if(request.isBidding() && cachedAd != null){
            Object _price = cachedAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 251));
            int price = (int) _price;
            int resutls = AdConfigHelper.scaleDown(price);
            cachedAd.win((double) resutls);
        }

        // Without a cached ad, because it was never loaded or was already closed, released or
        // lost, only a log line is written.
        if(cachedAd ==null){
            LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 154));
            return;
        }

        // The ad is shown on SdkManager's last activity, yet the caller's context must still carry
        // an activity or the show is skipped.
        if(params==null || params.getActivity()==null){
            LogUtils.debugTraced(HeadlineAdapter.TAG,
                    StringDecoder.decryptString(new byte[]{}, 167));
            return;
        }

        // The listener is attached before showFullScreenVideoAd, so the show callbacks reach the
        // request.
        cachedAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                request.notifyShown();
                Inspent.tjShowEvent(request);
            }

            @Override
            public void onAdVideoBarClick() {
                // The toast uses the application context, so it needs no activity, and it appears
                // before the click is passed on.
                Toast.makeText(AppContext.getInstance().getApplication(), StringDecoder.decryptString(new byte[]{}, 163), Toast.LENGTH_SHORT).show();
                request.notifyBarClicked();
            }

            @Override
            public void onAdClose() {
                LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 24));
                request.notifyClose();
                // The entry is dropped between notifyClose and notifyDismissed, so a second showAd
                // for this id logs and returns instead of showing a used ad.
                cachedAds.remove(request.getRequestId());
                request.notifyDismissed();
            }

            @Override
            public void onVideoComplete() {
                LogUtils.debug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 193));
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.debug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 101));
            }
        });


        //step5:在获取到广告后展示

        cachedAd.showFullScreenVideoAd(SdkManager.obtainInstance().getLastActivity());

    }


    /**
     * Ignores the activity passed in and measures the application's visible screen, storing width
     * and height for the next AdSlot.
     */
    @Override
    public void initSize(Activity activity){
        IntPair size = DeviceUtils.getVisibleScreenSize(AppContext.getInstance().getApplication());
        imageWidth = size.getFirst();
        imageHeight = size.getSecond();
    }

    /**
     * Code id of the first request that enabled prime rit. It is kept for the life of this manager
     * and reused for every later prime-rit slot.
     */
    public String primeRitCode;
    /**
     * Counts bidding loads since prime rit was last applied and is reset to zero each time it is
     * applied.
     */
    public int retryCount;
    /**
     * Results come back only through the listener passed to loadFullScreenVideoAd, not as a return
     * value.
     */
    @Override
    public void loadAd(AdRequest request) {
        initSize(SdkManager.obtainInstance().getLastActivity());
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 84) + request.getSlotId());

        //step3:创建全屏视频广告请求参数AdSlot,具体参数含义参考文档

        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(StringDecoder.decryptString(new byte[]{}, 156))
                .setMediaExtra(StringDecryptKt.decryptString(new byte[]{}, 168))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(2);

        // The extra is JSON. A JSONException from parsing it or from the required enable flag
        // drops the prime-rit setup, but the load still goes ahead.
        String extra = request.getExtra(StringDecoder.decryptString(new byte[]{}, 18));
        if(!TextUtils.isEmpty(extra)){
            try {
                JSONObject extraJson = new JSONObject(extra);
                int enablePrimeRit = extraJson.getInt(StringDecoder.decryptString(new byte[]{}, 136));
                // Capacity is optional. When its key is missing it stays 0, and prime rit is then
                // applied on every load.
                int capacity = 0;
                try {
                    capacity = extraJson.getInt(StringDecryptKt.decryptString(new byte[]{}, 209));
                } catch (JSONException e){
                    e.printStackTrace();
                }
                if(enablePrimeRit==1){
                    if(primeRitCode == null){
                        primeRitCode = request.getCodeId();
                    }

                    // Non-bidding requests and zero capacity apply prime rit at once. The counter
                    // is only incremented for bidding with a capacity set, so capacity 3 skips the
                    // first two loads, applies on the third and resets.
                    if(capacity==0||!request.isBidding()||(++retryCount)>=capacity){
                        if(request.isBidding()){
                            LogUtils.logDebug(HeadlineAdapter.TAG, request.getAdName()+ StringDecryptKt.decryptString(new byte[]{}, 17) + capacity);
                        }

                        adSlotBuilder.setPrimeRit(primeRitCode);
                        // The load sequence comes from a separate request extra, parsed with
                        // Integer.valueOf.
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(request.getExtra(StringDecoder.decryptString(new byte[]{}, 128))));
                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 235) + primeRitCode + StringDecoder.decryptString(new byte[]{}, 67) +
                                request.getExtra(StringDecryptKt.decryptString(new byte[]{}, 9)));
                        retryCount = 0;
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = adSlotBuilder.build();

        //step4:请求广告，调用load广告请求接口


        TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication()).

                loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

                    // The SDK's numeric error code is forwarded to the request as a string.
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.debug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 45) + code + StringDecoder.decryptString(new byte[]{}, 50) +message);
                        request.notifyError(String.valueOf(code), message);
                    }


                    // This overload is left empty; the overload that receives the ad does the
                    // work.
                    @Override
                    public void onFullScreenVideoCached() {
                    }

                    // Stores the ad under the request id. Non-bidding requests are then reported
                    // ready. Bidding requests get bid handlers and the ad's price, and fail when
                    // the media extra holds no price.
                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 112) + (Integer) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 185)));
                        cachedAds.put(request.getRequestId(), ad);
                        if(request.isBidding()){
                            if(ad==null){
                                request.notifyError("", StringDecoder.decryptString(new byte[]{}, 221));
                            }else{
                                // The bidding outcome is decided later: a win reports the request
                                // ready, and a loss tells the SDK the price and drops the cached
                                // ad.
                                request.setBiddingListener(new AdRequest.BiddingListener() {
                                    @Override
                                    public void onWin() {
                                        LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 100));
                                        request.notifyResult();
                                    }

                                    @Override
                                    public void onFail() {
                                        LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 228));
                                        if(cachedAds.get(request.getRequestId())!=null){
                                            Object price1 = cachedAds.get(request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 77));
                                            // The win path in showAd scales the price down, while
                                            // this loss report scales it up before calling loss.
                                            int p3 = AdConfigHelper.scaleUp((int) price1);
                                            cachedAds.get(request.getRequestId()).loss((double) p3, StringDecryptKt.decryptString(new byte[]{}, 255), null);
                                        }
                                        // Removal runs even when no ad is cached, so a lost bid
                                        // cannot be shown for this id afterwards.
                                        cachedAds.remove(request.getRequestId());
                                    }
                                });
                                if(ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 164)) != null){
                                    request.setPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 13)));
                                }else{
                                    request.notifyError("", StringDecoder.decryptString(new byte[]{}, 111));
                                }
                            }
                        }else{
                            request.notifyResult();
                        }
                    }

                    // Copies one string from the media extra into the request's extras when it is
                    // present, then signals the load and logs a tracking event. The event carries
                    // the ad's own price for bidding requests and the request's price otherwise.
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        if(ad!=null&&ad.getMediaExtraInfo()!=null&&!TextUtils.isEmpty((String)ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 190)))){
                            request.putExtra(StringDecoder.decryptString(new byte[]{}, 162), (String)ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 145)));
                        }
                        request.notifyLoaded();
                        if(request.isBidding()){
                            Inspent.tjEvent(request, ""+ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 150)));
                        }else{
                            Inspent.tjEvent(request, ""+request.getPrice());
                        }
                    }
                });

    }

    /**
     * For a bidding request with a cached ad, a loss is reported at the scaled-up price before the
     * entry is dropped; other requests are only removed.
     */
    @Override
    public void releaseAd(AdRequest request) {
        if(request.isBidding()){
            if(cachedAds.get(request.getRequestId())!=null){
                Object price = cachedAds.get(request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 229));
                int p2 = AdConfigHelper.scaleUp((int) price);
                cachedAds.get(request.getRequestId()).loss((double) p2, StringDecoder.decryptString(new byte[]{}, 41), null);
            }
        }

        cachedAds.remove(request.getRequestId());

    }

    /**
     * Drops the cached ad and finishes SdkManager's last activity, the same activity that showAd
     * presents on.
     */
    @Override
    public void closeAd(AdRequest request) {
        cachedAds.remove(request.getRequestId());
        SdkManager.obtainInstance().getLastActivity().finish();
    }
}
