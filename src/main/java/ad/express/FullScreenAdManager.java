/*
 * Loads and shows full-screen video ads through the Baidu SDK, with each ad keyed by its request
 * id. loadAd creates and loads an SDK ad unless the ad last passed to showAd has status 5; in that
 * case non-bidding requests wait in pendingAds, and each ad close loads the oldest waiting one.
 * When an ad loads, a bidding request reads the eCPM level and gets a win/fail listener, while a
 * non-bidding request reports success at its fallback price. showAd records the request as
 * currentAd, reports a bidding win if there is a price, shows the ad and then drops it from
 * loadedAds.
 */
package ad.express;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.cover.load.AdConfigHelper;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.u.boh.StringDecoder;
import com.dornelia.baidu.BaiduAdapter;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class FullScreenAdManager extends AdHandlerBase {

    /**
     * Holds SDK ads by request id from the start of loadAd until a load failure or a showAd call
     * removes them.
     */
    public SparseArray<FullScreenVideoAd> loadedAds = new SparseArray<>();
    /**
     * FIFO of deferred non-bidding requests; a bidding request is never added here.
     */
    public List<AdRequest> pendingAds = new ArrayList<>();
    /**
     * Set only by showAd; loadAd checks its status to decide whether to defer.
     */
    public AdRequest currentAd;

    public void queueAd(AdRequest params) {
        // Passes the whole loadedAds map and the request to the base-class bidding-fail report;
        // nothing is queued here.
        reportBiddingFail(loadedAds, params);
    }

    public void loadAd(AdRequest params) {
        AdRequest lastAd = currentAd;
        // A null currentAd means nothing has been shown yet, so the request always loads at once.
        if (lastAd == null || lastAd.getStatus() != 5) {
            FullScreenVideoAd loadedAd = new FullScreenVideoAd(AppContext.getInstance().getApplication(), params.getSlotId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
                @Override
                public void onAdShow() {

                    params.notifyShowStart();

                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 177));
                    Inspent.tjShowEvent(params);
                }

                @Override
                public void onAdClick() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 164));
                    params.notifyClick();
                }

                @Override
                public void onAdClose(float v) {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 212));
                    params.notifyClose();
                    params.notifyCloseComplete();
                    if (pendingAds.size() > 0) {
                        // If currentAd still has status 5, this call appends the same request
                        // again, and remove(0) then drops the head copy, so the request moves to
                        // the back instead of being lost.
                        loadAd(pendingAds.get(0));
                        pendingAds.remove(0);
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 204) + s);
                    // Removing the failed ad makes a later showAd for this id take its error
                    // branch.
                    loadedAds.remove(params.getRequestId());
                    params.reportFail("", s);
                }

                @Override
                public void onVideoDownloadSuccess() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 179));
                }

                @Override
                public void playCompletion() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 141));
                }

                @Override
                public void onAdSkip(float v) {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 17));
                }

                @Override
                public void onVideoDownloadFailed() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 116));
                }

                @Override
                public void onAdLoaded() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 210));
                    params.markLoaded();

                    if (params.isBidding()) {
                        FullScreenVideoAd adInfo = loadedAds.get(params.getRequestId());
                        params.setBiddingListener(new AdRequest.BiddingListener() {
                            @Override
                            public void onFail() {
                                reportBiddingFail(loadedAds, params);
                            }

                            @Override
                            public void onWin() {
                                params.notifySuccess();
                            }
                        });
                        if (adInfo != null && !TextUtils.isEmpty(adInfo.getECPMLevel())) {
                            // A non-numeric level makes parseInt throw NumberFormatException
                            // inside this callback.
                            int ecpm = Integer.parseInt(adInfo.getECPMLevel());
                            Inspent.tjEvent(params, ecpm + "");
                            params.setEcpm(ecpm);
                        } else {
                            // Without a price the bidding request fails instead of reporting an
                            // eCPM.
                            params.reportFail("", StringDecryptKt.decryptString(new byte[]{}, 109));
                        }

                    } else {
                        Inspent.tjEvent(params, params.getFallbackPrice() + "");
                        params.notifySuccess();
                    }
                }
            }, false);
            // Must come before load() so the onAdLoaded callback can find the ad.
            loadedAds.put(params.getRequestId(), loadedAd);
            loadedAd.load();
        } else {
            if (!params.isBidding()) {
                pendingAds.add(params);
            }//bidding模式下外层不需要等待
        }
    }

    public void showAd(AdRequest params) {
        currentAd = params;
        FullScreenVideoAd loadedAd = loadedAds.get(params.getRequestId());
        if (loadedAd != null) {
            if (params.isBidding() && !TextUtils.isEmpty(loadedAd.getECPMLevel())) {
                int ecpm = Integer.parseInt(loadedAd.getECPMLevel());
                // Only the scaled value goes to the SDK; setEcpm in onAdLoaded received the
                // unscaled one.
                ecpm = AdConfigHelper.scaleDown(ecpm);

                //竞胜方报
                loadedAd.biddingSuccess(buildParams(StringDecoder.decryptString(new byte[]{}, 78), true, ecpm), null);
            }

            loadedAd.show();
        } else {
            params.reportError(StringDecoder.decryptString(new byte[]{}, 116), StringDecryptKt.decryptString(new byte[]{}, 241));

        }
        // Runs whether or not the ad was shown, so a second showAd for the same id reports an
        // error.
        loadedAds.remove(params.getRequestId());
    }

}
