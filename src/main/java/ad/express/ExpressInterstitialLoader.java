/*
 * Loads and shows Baidu express interstitial ads for AdRequest objects, keyed by request id.
 * loadAd creates one SDK ad object per request, stores it in loadedAds and starts loading it. The
 * listener then forwards SDK events to the request: loaded, failed, cached/ready, exposed, clicked
 * and closed. showAd takes the stored object out of the map, settles a bid price if needed and
 * shows it. While the current request has status 5, non-bidding loads are queued, and each ad
 * close starts the oldest queued one.
 */
package ad.express;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.cover.load.AdConfigHelper;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.u.boh.StringDecoder;
import com.dornelia.baidu.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpressInterstitialLoader extends AdBase {

    /**
     * Holds request id to SDK object. Entries are put in loadAd before load(). They are removed by
     * showAd, onAdFailed and onNoAd, but not by onAdCacheFailed.
     */
    public SparseArray<ExpressInterstitialAd> loadedAds = new SparseArray<>();
    /**
     * The request most recently passed to showAd; loadAd checks its status.
     */
    public AdRequest currentAd;
    /**
     * FIFO of deferred non-bidding requests, drained one per onAdClose.
     */
    public List<AdRequest> pendingAds = new ArrayList<>();


    @Override
    public void releaseAd(AdRequest ad) {
        // Delegates to AdBase.reportBiddingFail with this loader's map and the request.
        reportBiddingFail(loadedAds, ad);
    }

    @Override
    public void showAd(final AdRequest ad, AdContext adContext) {
        currentAd = ad;
        ExpressInterstitialAd adObject = loadedAds.get(ad.getId());
        if (adObject != null) {
            // For a bidding request, the ECPM level string is parsed with Integer.valueOf and
            // passed through AdConfigHelper.scaleDown before biddingSuccess is called. A
            // non-numeric level would throw NumberFormatException here, before show.
            if (ad.isBidding() && !TextUtils.isEmpty(adObject.getECPMLevel())) {
                int price = AdConfigHelper.scaleDown(Integer.valueOf(adObject.getECPMLevel()));
                adObject.biddingSuccess(buildParams(StringDecryptKt.decryptString(new byte[]{}, 200), true, price), null);
            }
            adObject.show(adContext.getActivity());
        } else {
            // No stored object means the request was never loaded, already shown or already
            // failed. The request is reported as failed instead of shown.
            ad.reportFail(StringDecryptKt.decryptString(new byte[]{}, 39), StringDecoder.decrypt(new byte[]{}, 117));
        }
        // Removed on both paths, so a second showAd for the same id always reports failure.
        loadedAds.remove(ad.getId());
    }

    @Override
    public void loadAd(final AdRequest ad) {
        // while the current ad is in status 5, non-bidding requests wait in the queue
        if (currentAd == null || currentAd.getStatus() != 5) {
            // A fresh SDK object per request, built with the app context and the request's
            // placement id.
            ExpressInterstitialAd adObject = new ExpressInterstitialAd(AppContext.getInstance().getContext(), ad.getPlacementId());
            adObject.setLoadListener(new ExpressInterstitialListener() {
                @Override
                public void onADLoaded() {
                    ad.onLoaded();
                    // The value sent to Inspent.tjEvent depends on the request type. A bidding
                    // request reports the parsed ECPM level; for example, level "120" gives "120".
                    // A non-bidding request reports its own configured price.
                    if (ad.isBidding()) {
                        ExpressInterstitialAd adObject = loadedAds.get(ad.getId());
                        if (TextUtils.isEmpty(adObject.getECPMLevel())) {
                            LogUtils.debug(BaiduAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 247));
                        } else {
                            Inspent.tjEvent(ad, Integer.parseInt(loadedAds.get(ad.getId()).getECPMLevel()) + "");
                        }
                    } else {
                        Inspent.tjEvent(ad, ad.getPrice() + "");
                    }
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 10));
                }

                @Override
                public void onAdFailed(int errorCode, String String) {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 183) + String);
                    // The entry is dropped before notifying the request, so showAd will then
                    // report failure for this id.
                    loadedAds.remove(ad.getId());
                    ad.onFailed(errorCode + "", String);
                }

                @Override
                public void onADExposureFailed() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 251));
                }

                @Override
                public void onNoAd(int errorCode, String String) {
                    LogUtils.logDebug(BaiduAdapter.TAG, errorCode + StringDecoder.decrypt(new byte[]{}, 93) + String);
                    loadedAds.remove(ad.getId());
                    ad.onFailed(errorCode + "", String);
                }

                @Override
                public void onADExposed() {
                    ad.onExposed();
                    Inspent.tjShowEvent(ad);
                }

                @Override
                public void onAdCacheSuccess() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 168) + ad.getId());
                    // A bidding request becomes ready only when the bidding listener's onWin
                    // fires. Its price is taken from the ECPM level, and a missing level fails the
                    // request. A non-bidding request is ready as soon as it is cached.
                    if (ad.isBidding()) {
                        ExpressInterstitialAd adObject = loadedAds.get(ad.getId());
                        ad.setBiddingListener(new AdRequest.BiddingListener() {
                            @Override
                            public void onFail() {
                                reportBiddingFail(loadedAds, ad);
                            }

                            @Override
                            public void onWin() {
                                ad.onReady();
                            }
                        });
                        if (adObject != null && !TextUtils.isEmpty(adObject.getECPMLevel())) {
                            int price = Integer.parseInt(adObject.getECPMLevel());
                            ad.setPrice(price);
                        } else
                            ad.onFailed("", StringDecryptKt.decryptString(new byte[]{}, 74));
                    } else {
                        ad.onReady();
                    }
                }

                @Override
                public void onAdCacheFailed() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 94));
                    // Fails the request but leaves its SDK object in loadedAds.
                    ad.onFailed("", StringDecryptKt.decryptString(new byte[]{}, 202));
                }

                @Override
                public void onAdClick() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 32));
                    ad.onClicked();
                }

                @Override
                public void onLpClosed() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 112));
                }

                @Override
                public void onAdClose() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 142));
                    ad.onClosed();
                    ad.onDismiss();
                    // The head is passed to loadAd before remove(0). If loadAd queues it again
                    // (current status still 5), it is appended at the tail and the old head slot
                    // is removed, so the request moves to the back.
                    if (pendingAds.size() > 0) {
                        loadAd(pendingAds.get(0));
                        pendingAds.remove(0);
                    }
                }
            });
            // The object is stored before load() so the callbacks can find it by ad id.
            loadedAds.put(ad.getId(), adObject);
            adObject.load();
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 169) + ad.getId());
        } else {
            // A bidding request arriving while the current one has status 5 is neither loaded nor
            // queued, and gets no callback.
            if (!ad.isBidding()) {
                pendingAds.add(ad);
            }
        }
    }
}
