/*
 * Loads and shows rewarded videos for AdRequest objects. loadAd creates an SDK RewardVideoAd whose
 * listener turns SDK callbacks into AdRequest calls, and stores it in adsById under the request
 * id. showAd takes it out and plays it. Bidding requests submit the ad's ECPM level and await a
 * win or loss through the request's listener. Closing an ad uses the shared rewarded flag and then
 * loads the next queued request.
 */
package ad.express;

import app.util.LogUtils;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.cover.load.AdConfigHelper;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.u.boh.StringDecoder;
import com.dornelia.baidu.BaiduAdapter;

import app.util.codec.StringDecryptKt;

import java.util.ArrayList;
import java.util.List;

// 激励视频广告
public class RewardVideoManager extends AdHandlerBase {
    /**
     * Keyed by request id. An entry lives until showAd, a load failure or a lost auction removes
     * it.
     */
    public SparseArray<RewardVideoAd> adsById = new SparseArray<>(); // 要展示的激励视频广告SDK
    public AdRequest currentAd; // 当前展示的广告
    /**
     * Only non-bidding requests are queued; the head is loaded when a shown ad closes.
     */
    public List<AdRequest> pendingAds = new ArrayList<>(); // 排队等待的激励视频广告
    public boolean rewarded = false; // 是否已经完成了奖励（例如激励视频广告看完以后）

    public void loadAd(final AdRequest ad) {
        LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 200) + ad.getId());
        // Loading is deferred only when currentAd is set and its state is 5; a bidding request
        // arriving then is dropped with no callback.
        if (currentAd != null && (currentAd == null || currentAd.getState() == 5)) {
            if (!ad.isBidding()) pendingAds.add(ad);
            return;
        }
        final RewardVideoAd rewardVideoAd = new RewardVideoAd(AppContext.getInstance().getContext(), ad.getPlacementId(),
                new RewardVideoAd.RewardVideoAdListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 13));
                        ad.onAdShown();
                        // Reset on each show so an earlier ad's reward can't mark this one
                        // completed.
                        rewarded = false;
                        Inspent.tjShowEvent(ad);
                    }

                    @Override
                    public void onAdClick() {
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 249));
                        ad.onAdClicked();
                    }

                    @Override
                    public void onRewardVerify(boolean arg0) {
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 6) + arg0);
                        if (arg0) {
                            // 奖励分发
                            rewarded = true;
                            ad.onRewardVerified();
                        }
                    }

                    @Override
                    public void onAdClose(float playScale) { // 关闭广告
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 57));
                        // Set only by a true onRewardVerify; closing without it reports a show
                        // failure before onAdClosed.
                        if (rewarded) { // 已经给用户发放了奖励
                            ad.onAdCompleted();
                        } else {
                            ad.onAdShowFailed("",
                                    StringDecoder.decode(new byte[]{}, 84));
                        }
                        ad.onAdClosed();
                        if (pendingAds.size() > 0) {
                            // loadAd runs before remove(0). If it queues the request again, the
                            // copy is appended and the head removed, so pending [A, B] becomes [B,
                            // A].
                            loadAd(pendingAds.get(0));
                            pendingAds.remove(0);
                        }
                    }

                    @Override
                    public void onAdFailed(String arg0) { // SDK请求广告失败
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 81) + arg0);
                        // Dropping the entry makes a later showAd for this id report a show
                        // failure.
                        adsById.remove(ad.getId());
                        ad.onAdLoadFailed("", arg0);
                    }

                    @Override
                    public void onAdSkip(float playScale) {
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 219));
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 226));
                    }

                    @Override
                    public void playCompletion() { // 视频播放完毕
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 52));
                    }

                    @Override
                    public void onAdLoaded() {
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 213));
                        ad.onAdLoaded();
                        if (ad.isBidding()) { // 竞价广告
                            RewardVideoAd rewardVideoAd = adsById.get(ad.getId());
                            // Set before the bid is submitted. A win marks the ad ready; a loss
                            // sends the SDK loss report and drops the entry.
                            ad.setBiddingListener(new AdRequest.BiddingListener() {
                                @Override
                                public void onWin() {
                                    ad.onAdReady();
                                }

                                @Override
                                public void onFail() {
                                    reportBiddingFail(adsById, ad);
                                }
                            });
                            // With no ECPM level no bid can be made, so the load is reported
                            // failed; the entry stays in adsById.
                            if (rewardVideoAd != null && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                                int ecpm = Integer.parseInt(rewardVideoAd.getECPMLevel());
                                Inspent.tjEvent(ad, ecpm+"");
                                ad.submitBidPrice(ecpm);
                            } else {
                                ad.onAdLoadFailed("", StringDecryptKt.decrypt(new byte[]{}, 105));
                            }
                        } else {
                            Inspent.tjEvent(ad, ad.getPrice()+"");
                            ad.onAdReady();
                        }
                    }
                }, false);
        // Stored before load() so callbacks that look up the id, such as onAdLoaded, find this ad.
        adsById.put(ad.getId(), rewardVideoAd);
        rewardVideoAd.load();
    }

    /**
     * Records the request as current and, for a bidding ad, reports the win with the ECPM level
     * scaled down. Then it shows the ad, or reports a show failure when none is stored.
     */
    public void showAd(AdRequest ad) {
        currentAd = ad;
        RewardVideoAd rewardVideoAd = adsById.get(ad.getId());
        if (rewardVideoAd != null) {
            if (ad.isBidding() && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                int ecpm = AdConfigHelper.scaleDown(Integer.valueOf(rewardVideoAd.getECPMLevel()));
                rewardVideoAd.biddingSuccess(AdHandlerBase.buildParams(StringDecryptKt.decrypt(new byte[]{}, 53), true, ecpm), null);
            }
            rewardVideoAd.show();
        } else ad.onAdShowFailed(StringDecryptKt.decrypt(new byte[]{}, 110), StringDecryptKt.decrypt(new byte[]{}, 170));
        // Removed either way, so each loaded ad shows once and a later onBidLost for it reports
        // nothing.
        adsById.remove(ad.getId());
    }

    /**
     * Same loss path as the bidding listener's onFail.
     */
    public void onBidLost(AdRequest ad) {
        reportBiddingFail(adsById, ad);
    }

}
