/*
 * Loads, shows and closes unified interstitial ads for one ad request at a time, and forwards each
 * ad event to the AdRequest. loadAd builds the ad against the current activity, stores it by ad id
 * and starts loading. The listener callbacks then read the same instance back by that id to report
 * price, errors, exposure, clicks and close. showAd, closeAd and clearTimeOutAd act later on that
 * stored instance. Two id-keyed maps are shared by all of these paths: one holds the ad instances
 * and one holds the per-ad opened state.
 */
package app.ads.nativead;

import app.util.LogUtils;
import ad.bridge.AppContext;
import ad.bridge.AdRequest;
import ad.bridge.AdContext;
import app.eventlog.config.SdkManager;
import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * Extends BidResultReporter, whose reportWin and reportLoss take the ad map together with the
 * request.
 */
public class InterstitialAdController extends BidResultReporter {
    /**
     * Entries are added in loadAd and removed only in onNoAD, so an ad that was closed or
     * destroyed stays here until its id is reused.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    // per ad id: true once the rendered interstitial has been opened, cleared again on close
    private final SparseArray<Boolean> openedFlags = new SparseArray<>();

    /**
     * Returns without any callback or report when there is no live activity, so the caller hears
     * nothing back in that case.
     */
    public void loadAd(AdRequest request) {
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 148), StringDecryptKt.decryptString(new byte[]{}, 44) + request.getPosId() + (AppContext.getInstance().currentActivity() == null));
        Activity activity = AppContext.getInstance().currentActivity();
        // isDestroyed only exists from API 17, so on older devices only finishing is checked.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return;
        }

        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(activity, request.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String format = StringDecoder.decryptString(new byte[]{}, 88) + request.getAdId();
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 175), format);
                // 广告准备完毕
                request.markReceived();
                // The instance is put into the map before loadAD is called, so the lookup finds it
                // even if the callback fires at once.
                UnifiedInterstitialAD interstitialAD = ads.get(request.getAdId());
                if (interstitialAD != null) {
                    String sourceId = interstitialAD.getApkInfoUrl();
                    // The extra value is copied into the request only when the SDK returns a
                    // non-empty string for that key.
                    if (interstitialAD != null && interstitialAD.getExtraInfo() != null && !TextUtils.isEmpty((String) interstitialAD.getExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 106)))) {
                        request.putExtra(com.u.boh.StringDecoder.decryptString(new byte[]{}, 161), (String) interstitialAD.getExtraInfo().get(com.u.boh.StringDecoder.decryptString(new byte[]{}, 236)));
                    }
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 164), com.u.boh.StringDecoder.decryptString(new byte[]{}, 244) + sourceId);
                    // A bidding request is recorded with the ad's own eCPM, and any other request
                    // with its floor price; both are turned into strings by the "" +
                    // concatenation.
                    if (request.isBidding()) {
                        StatsUploader.recordEvent(request, sourceId, "" + interstitialAD.getECPM());
                    } else {
                        StatsUploader.recordEvent(request, sourceId, "" + request.getFloorPrice());
                    }
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 166), StringDecryptKt.decryptString(new byte[]{}, 142));
            }

            @Override
            public void onNoAD(AdError adError) {
                // Dropping the entry makes a later showAd for this id fall into its failure
                // branch.
                ads.remove(request.getAdId());
                String format = com.u.boh.StringDecoder.decryptString(new byte[]{}, 124) + adError.getErrorCode() + StringDecryptKt.decryptString(new byte[]{}, 139) + adError.getErrorMsg();
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 151), format);
                request.reportError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                String format = StringDecoder.decryptString(new byte[]{}, 132) + request.getAdId();
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 149), format);
                // Marks this id as opened so that onADClosed knows to reset the request.
                openedFlags.put(request.getAdId(), true);
            }

            @Override
            public void onADExposure() {
                String format = StringDecoder.decryptString(new byte[]{}, 89) + request.getAdId();
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 133), format);
                // The exposure is reported before the stored records are flushed for this request.
                request.reportExposure();
                StatsUploader.flushRecords(request);
            }

            @Override
            public void onADClicked() {
                String format = StringDecryptKt.decryptString(new byte[]{}, 79) + request.getAdId();
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 44), format);
                request.reportClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 253), StringDecoder.decryptString(new byte[]{}, 27));
                // 广告被关闭
                if (openedFlags.get(request.getAdId()) != null) {
                    // Only an opened ad clears its flag and resets the request state; a rendered
                    // but unopened ad keeps its false flag.
                    if (openedFlags.get(request.getAdId())) {
                        openedFlags.remove(request.getAdId());
                        request.resetState();
                    }
                }
                
                // The close is marked whatever the flag was. The instance is then closed and
                // destroyed, but its map entry is kept.
                request.markClosed();
                UnifiedInterstitialAD interstitialAD = ads.get(request.getAdId());
                if (interstitialAD != null) {
                    LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 62), StringDecoder.decryptString(new byte[]{}, 242));
                    interstitialAD.close();
                    interstitialAD.destroy();
                }
            }

            @Override
            public void onRenderSuccess() {
                UnifiedInterstitialAD ad = ads.get(request.getAdId());
                if (request.isBidding()) {
                    // A bidding request needs the instance to read its eCPM, so a missing entry
                    // ends with an error report.
                    if (ad == null) {
                        request.reportError("", com.u.boh.StringDecoder.decryptString(new byte[]{}, 69));
                        return;
                    }

                    // The eCPM is read before the bidding listener is added. The listener is added
                    // even when the price turns out to be -1.
                    final int maxPrice = ad.getECPM();
                    request.addBiddingListener(new AdRequest.BiddingListener() {
                        @Override
                        public void onWin() {
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 43), StringDecryptKt.decryptString(new byte[]{}, 64));
                            // 出价成功
                            request.reportSuccess();
                        }

                        @Override
                        public void onFail() {
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 65), StringDecoder.decryptString(new byte[]{}, 13));
                            reportLoss(ads, request);
                        }
                    });
                    // A price of -1 is reported as an error. The return skips both reportPrice and
                    // the opened flag, so the close handler will then find no flag for this id.
                    if (maxPrice == -1) {
                        request.reportError("", com.u.boh.StringDecoder.decryptString(new byte[]{}, 59));
                        return;
                    }
                    // For example, an eCPM of 350 is passed on here as the bid price, and onWin or
                    // onFail later settles the outcome.
                    request.reportPrice(maxPrice);
                } else {
                    // A non-bidding request counts as successful as soon as it renders.
                    request.reportSuccess();
                }
                // False marks the ad as rendered but not yet opened.
                openedFlags.put(request.getAdId(), false);

            }

            @Override
            public void onRenderFail() {

            }
        });


        ads.put(request.getAdId(), unifiedInterstitialAD);

        // Video options and the media listener are set before loadAD so that they apply to this
        // load.
        setupVideoListener(unifiedInterstitialAD);
        unifiedInterstitialAD.loadAD();

    }

    /**
     * Uses default video options, caps video length at 10, and adds a media listener that only
     * logs; no video event changes any state.
     */
    private void setupVideoListener(UnifiedInterstitialAD unifiedInterstitialAD) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 66), com.u.boh.StringDecoder.decryptString(new byte[]{}, 169));
        unifiedInterstitialAD.setVideoOption(new VideoOption.Builder().build());
        unifiedInterstitialAD.setMaxVideoDuration(10);

        unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 60), StringDecryptKt.decryptString(new byte[]{}, 58));
            }

            @Override
            public void onVideoLoading() {
                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 209), StringDecoder.decryptString(new byte[]{}, 10));
            }

            @Override
            public void onVideoReady(long l) {
                String format = StringDecoder.decryptString(new byte[]{}, 17) + l;
                LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 169), format);
            }

            @Override
            public void onVideoStart() {
                LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 201), StringDecoder.decryptString(new byte[]{}, 75));
            }

            @Override
            public void onVideoPause() {
                LogUtils.logDebug(com.u.boh.StringDecoder.decryptString(new byte[]{}, 190), StringDecoder.decryptString(new byte[]{}, 192));
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 208), StringDecoder.decryptString(new byte[]{}, 139));
            }

            @Override
            public void onVideoError(AdError adError) {
                // Video errors are only logged and are not reported to the request.
                String errorMsg = StringDecryptKt.decryptString(new byte[]{}, 43) + adError.getErrorCode() + StringDecryptKt.decryptString(new byte[]{}, 140) + adError.getErrorMsg();
                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 160), errorMsg);
            }

            @Override
            public void onVideoPageOpen() {
                LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 108), StringDecoder.decryptString(new byte[]{}, 250));
            }

            @Override
            public void onVideoPageClose() {
                LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 41), StringDecryptKt.decryptString(new byte[]{}, 113));
            }
        });
    }

    /**
     * Both the stored instance and the context's activity must be present, or a failure is
     * reported. The ad itself is shown on the SDK manager's last activity, not on the context's
     * activity.
     */
    public void showAd(AdRequest request, AdContext context) {
        UnifiedInterstitialAD interstitialAD = ads.get(request.getAdId());
        if (interstitialAD != null && context != null && context.getActivity() != null) {
            // The win is reported before show is called.
            reportWin(ads, request);
            interstitialAD.show(SdkManager.obtainInstance().getLastActivity());
        } else {
            request.reportFailure("", com.u.boh.StringDecoder.decryptString(new byte[]{}, 85));
        }
    }

    /**
     * Closes only an ad that is still stored; any Throwable from close is logged and not passed
     * on. The entry stays in the map.
     */
    public void closeAd(AdRequest request) {
        try {
            if(ads.get(request.getAdId()) != null) {
                ads.get(request.getAdId()).close();
            }
        } catch (Throwable t) {
            String msg = StringDecoder.decryptString(new byte[]{}, 74) + t.getMessage();
            LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 112), msg);
        }
    }

    /**
     * A timed-out ad is closed first and then reported as a loss through the same map.
     */
    public void clearTimeOutAd(AdRequest request) {
        closeAd(request);
        reportLoss(ads, request);
    }

}
