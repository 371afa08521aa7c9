/*
 * Loads, bids on and shows full-screen interstitial ads for AdRequest objects, keeping one
 * UnifiedInterstitialAD per request id in a SparseArray between loading and showing. loadAd builds
 * the ad on the current activity, stores it, sets video options and starts loading. The SDK
 * listener then reports receipt, loading, the bidding outcome, exposure, clicks and closing back
 * to the same request. showAd takes the stored ad, reports a win, shows it and then drops the id.
 * openedFlags lets the close callback tell an ad that was opened from one that never opened.
 */
package app.ads.nativead;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.u.boh.StringDecoder;

import java.util.Map;

/**
 * The inherited reportWin and reportLoss are always handed the shared ads array together with the
 * request.
 */
public class InterstitialAdHelper extends BidResultReporter {

    /**
     * Keyed by request id; an entry is added before loading starts and removed by showAd or when
     * no ad is returned.
     */
    private final SparseArray<UnifiedInterstitialAD> ads;

    // Whether the ad for a request id has been opened
    private final SparseBooleanArray openedFlags;

    public InterstitialAdHelper() {
        ads = new SparseArray<>();
        openedFlags = new SparseBooleanArray();
    }

    /**
     * Passes the timed-out request to reportLoss with the shared ads array; nothing in this method
     * removes the stored entry.
     */
    public void clearTimeOutAd(final AdRequest request) {
        reportLoss(ads, request);
    }

    /**
     * Fails the show when no ad is stored for the id or no activity is available; otherwise it
     * reports the win before showing.
     */
    public void showAd(AdRequest request, AdContext context) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 43), StringDecryptKt.decryptString(new byte[]{}, 82));
        final UnifiedInterstitialAD ad = ads.get(request.getId());
        if (ad == null || context == null || context.getActivity() == null) {
            request.onShowFailed(StringDecryptKt.decryptString(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 75));
        } else {
            reportWin(ads, request);
            ad.showFullScreenAD(context.getActivity());
        }
        // Runs in both branches, so a stored ad can be shown at most once per request id and a
        // repeated call fails.
        ads.remove(request.getId());
    }

    public void closeAd(AdRequest request) {

    }

    /**
     * Sets muted autoplay, no detail page, a cover image and a progress bar, and passes duration
     * bounds of 5 and 60 to the SDK.
     */
    private void configureVideo(final UnifiedInterstitialAD ad) {
        ad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build());
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }

    /**
     * Returns with no callback to the request when there is no current activity or it is
     * finishing.
     */
    public void loadAd(final AdRequest request) {
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 98), new StringBuilder().append(StringDecryptKt.decryptString(new byte[]{}, 202)).append(request.getPlacementId()).append(AppContext.getInstance().currentActivity() == null).toString());
        Activity activity = AppContext.getInstance().currentActivity();
        if (activity != null && !activity.isFinishing()) {
            // isDestroyed exists only from API 17, so older devices skip this check.
            if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
                return;
            }
            // The listener closes over request, so every callback reports to that request and
            // reads its ad back by request id.
            final UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, request.getPlacementId(), new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    // onReceived is reported before any check, so the request hears of receipt
                    // even if the later steps stop early.
                    request.onReceived();
                    UnifiedInterstitialAD ad = ads.get(request.getId());
                    // An extra value is copied into the request only when the ad's extra info
                    // holds a non-empty string.
                    if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 159)))) {
                        request.putExtra(StringDecryptKt.decryptString(new byte[]{}, 158), (String) ad.getExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 139)));
                    }
                    if (ad != null) {
                        String apkInfoUrl = ad.getApkInfoUrl();
                        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 64) + apkInfoUrl);
                        // When bidding, the ad's own eCPM is recorded; otherwise the request's
                        // eCPM is used, and either is turned into a string.
                        StatsUploader.recordEvent(request, apkInfoUrl, request.isBidding() ? ad.getECPM() + "" : request.getEcpm() + "");
                    }
                    // For pattern type 2, finishing the load is left to onVideoCached; other types
                    // finish here.
                    if (ad == null || ad.getAdPatternType() == 2) {
                        return;
                    }
                    handleAdLoaded();
                }

                // Reports the loaded ad, going through bidding first when the request bids
                public void handleAdLoaded() {
                    // Resets the open flag, so a later close counts as completed only if
                    // onADOpened runs after this load.
                    openedFlags.put(request.getId(), false);
                    final UnifiedInterstitialAD ad = ads.get(request.getId());
                    if (request.isBidding()) {
                        if (ad == null) {
                            request.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 218));
                        } else {
                            // eCPM is read once, before the bidding listener is set up, and that
                            // value decides between failing and submitting a price.
                            final int ecpm = ad.getECPM();
                            // The listener is registered before the price is submitted. A won bid
                            // reports the load, and a lost bid reports a loss through the shared
                            // array.
                            request.setBiddingListener(new AdRequest.BiddingListener() {
                                @Override
                                public void onWin() {
                                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 41));
                                    request.onLoaded();
                                }

                                @Override
                                public void onFail() {
                                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 92));
                                    reportLoss(ads, request);
                                }
                            });
                            // A price of -1 fails the load with an empty code. For example, 350
                            // leads to submitBidPrice(350) and onLoaded waits for onWin.
                            if (ecpm == -1) {
                                request.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 142));
                            } else {
                                request.submitBidPrice(ecpm);
                            }
                        }
                    } else {
                        // Non-bidding requests are reported as loaded at once.
                        request.onLoaded();
                    }
                }

                @Override
                public void onVideoCached() {
                    handleAdLoaded();
                }

                @Override
                public void onNoAD(AdError adError) {
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 156) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 87) + adError.getErrorMsg());
                    // The SDK error code is passed as a string, and removing the entry makes a
                    // later showAd fail for this id.
                    request.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    ads.remove(request.getId());
                }

                @Override
                public void onADOpened() {
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 148) + request.getId());
                    openedFlags.put(request.getId(), true);
                }

                @Override
                public void onADExposure() {
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 228), StringDecryptKt.decryptString(new byte[]{}, 106) + request.getId());
                    // Exposure is reported first; then the records kept by recordEvent for this
                    // request are flushed.
                    request.onExposure();
                    StatsUploader.flushRecords(request);
                }

                @Override
                public void onADClicked() {
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 7), StringDecryptKt.decryptString(new byte[]{}, 245) + request.getId());
                    request.onClicked();
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 168));
                    // SparseBooleanArray returns false for an id it lacks, so a missing or reset
                    // flag skips onShowCompleted. onClosed is reported either way.
                    if (openedFlags.get(request.getId())) {
                        request.onShowCompleted();
                    }
                    openedFlags.delete(request.getId());
                    request.onClosed();
                    // Close and destroy run only if the ad is still stored under this id.
                    final UnifiedInterstitialAD ad = ads.get(request.getId());
                    if (ad != null) {
                        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 253));
                        ad.close();
                        ad.destroy();
                    }
                }

                @Override
                public void onRenderSuccess() {
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 156) + request.getId());
                }

                @Override
                public void onRenderFail() {
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 58), StringDecryptKt.decryptString(new byte[]{}, 13) + request.getId());
                }
            });
            // Stored before loadFullScreenAD, so listener callbacks can look the ad up by request
            // id.
            ads.put(request.getId(), ad);
            configureVideo(ad);
            ad.loadFullScreenAD();
            // The media callbacks only log the video's progress and don't change the state of the
            // request.
            ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 36), StringDecryptKt.decryptString(new byte[]{}, 173));
                }

                @Override
                public void onVideoLoading() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 27), StringDecryptKt.decryptString(new byte[]{}, 55));
                }

                @Override
                public void onVideoReady(long l) {
                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 197), StringDecryptKt.decryptString(new byte[]{}, 149) + l);
                }

                @Override
                public void onVideoStart() {
                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 24), StringDecryptKt.decryptString(new byte[]{}, 210));
                }

                @Override
                public void onVideoPause() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 8), StringDecryptKt.decryptString(new byte[]{}, 144));
                }

                @Override
                public void onVideoComplete() {
                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 118), StringDecryptKt.decryptString(new byte[]{}, 251));
                }

                @Override
                public void onVideoError(AdError adError) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 90) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 253) + adError.getErrorMsg());
                }

                @Override
                public void onVideoPageOpen() {
                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 87), StringDecryptKt.decryptString(new byte[]{}, 10));
                }

                @Override
                public void onVideoPageClose() {
                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 17), StringDecryptKt.decryptString(new byte[]{}, 104));
                }
            });
            ad.setRewardListener(new ADRewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 99) + map.get(StringDecryptKt.decryptString(new byte[]{}, 49)));
                    // The reward is always reported as 1, whatever the map holds.
                    request.onReward(1);
                }
            });
        }
    }

}
