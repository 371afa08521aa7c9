/*
 * Loads and shows rewarded video ads from the ad SDK for an AdRequest, and reports each stage back
 * to that request. loadAd builds an AdSlot from the request's code id, eCPM, bid type and an
 * optional prefetch JSON, then stores each loaded ad in adCache under the request id. When the
 * video is cached, a non-bidding request is shown at once, while a bidding request gets a listener
 * that shows on a win and reports a loss on a failure. showRewardVideo takes the cached ad and
 * plays it on the UI thread; closing it, removeAd or reportLoss takes it out of the cache again.
 * The rewarded flag and the prefetch counters are shared by every request this instance handles.
 */
package ad.fullscreen;

import app.cover.load.AdConfigHelper;
import app.config2.StartupConfig;
import app.eventlog.config.SdkManager;
import app.util.DeviceUtils;
import app.util.IntPair;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.ad.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装激励视频广告对象
 */

public class RewardVideoLoader extends AdStub {
    //重试次数，预缓存使用
    public int retryCount;
    /**
     * Filled by initScreenSize, which loadAd calls only on its very first call; until then both
     * values are 0 and go into setImageAcceptedSize as they are.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Code id of the first request that came in with prefetch mode 1; once set it is never
     * replaced, so later requests with other code ids still pass this one as the prime rit.
     */
    public String primeRit;

    /**
     * Set by onVideoComplete or onRewardVerify and read on skip and close; it is one field for the
     * whole instance, and it is reset to false only after a rewarded close.
     */
    public boolean rewarded = false;

    /**
     * Loaded ads keyed by AdRequest.getRequestId(); an entry lives from onRewardVideoAdLoad until
     * the ad is closed, removeAd, reportLoss or a lost bid removes it.
     */
    public final SparseArray<TTRewardVideoAd> adCache = new SparseArray<>();

    /**
     * Counts every loadAd call, including the delayed repeat that loadAd posts to itself on its
     * first call.
     */
    public int loadCount = 0;

    //激励视频的显示
    public void showRewardVideo(final AdRequest request, AdContext adContext) {
        // A missing entry (never loaded, or already removed) sends control to the else branch,
        // which only logs.
        TTRewardVideoAd ad = adCache.get(request.getRequestId());
        // For bidding requests the win is reported on every show attempt, using the eCPM that the
        // SDK put under a decoded key, passed through AdConfigHelper.scaleDown.
        if (request.isBidding() && ad != null) {
            Integer ecpm = (Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 101));
            ad.win((double) AdConfigHelper.scaleDown(ecpm));
        }
        if (ad != null) {
            // Without a context or activity the method returns early and leaves the ad in adCache,
            // so a later call can still show it.
            if (adContext == null || adContext.getActivity() == null) {
                LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 208));
                return;
            }
            LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 69));
            final TTRewardVideoAd finalAd = ad;
            // These callbacks turn the SDK's playback events into the request's notify calls; the
            // play-again listener set in loadAd uses the mark methods instead.
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    request.notifyShown();
                    Inspent.tjShowEvent(request);
                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 87));
                    LogUtils.debugObject(HeadlineAdapter.TAG, request.getExtras());
                }

                @Override
                public void onAdVideoBarClick() {
                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 105) + finalAd.getInteractionType());
                    // Only interaction type 3 shows a short toast before the click is reported;
                    // every click is still passed on through notifyClick.
                    if (finalAd.getInteractionType() == 3) {
                        String toast = StringDecryptKt.decryptString(new byte[]{}, 21);
                        Toast.makeText(AppContext.getInstance().getApplication(), toast, Toast.LENGTH_SHORT).show();
                    }
                    request.notifyClick();
                }

                @Override
                public void onAdClose() {
                    LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 221));
                    // Reward or failure is always reported before notifyClosed, and the flag is
                    // cleared only on the rewarded path.
                    if (rewarded) {
                        request.notifyRewarded();
                        rewarded = false;
                    } else {
                        request.notifyFailed("", StringDecoder.decode(new byte[]{}, 184));
                    }
                    // Dropping the cache entry here is what keeps a closed ad from being played
                    // again for the same request id.
                    adCache.remove(request.getRequestId());
                    request.notifyClosed();
                }

                @Override
                public void onVideoComplete() {
                    // Finishing the video counts as rewarded even if no verify callback arrives.
                    rewarded = true;
                    LogUtils.debug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 139));
                }

                @Override
                public void onVideoError() {
                    LogUtils.debug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 154));
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    //返回验证结果
                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 109) + rewardVerify
                            + StringDecryptKt.decryptString(new byte[]{}, 87) + rewardAmount
                            + StringDecoder.decode(new byte[]{}, 98) + rewardName);

                    // Overwrites the flag with the server result, so a false verify after a
                    // complete video makes the close report a failure.
                    rewarded = rewardVerify;
                    request.notifyVerify();
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 131) + isRewardValid + StringDecryptKt.decryptString(new byte[]{}, 192) + rewardType);
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 99));
                    // After a skip with no reward the request hears of a failure and a toast is
                    // shown; onAdClose still does its own check of the flag afterwards.
                    if (!rewarded) {
                        request.notifyFailed("", StringDecryptKt.decryptString(new byte[]{}, 51));
                        String toast = StringDecryptKt.decryptString(new byte[]{}, 108);
                        Toast.makeText(AppContext.getInstance().getApplication(), toast, Toast.LENGTH_SHORT).show();
                    }
                }

            });
            // Download progress is only logged for pause, failure and finish; idle, active and
            // installed do nothing.
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 55));
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 124) + appName + StringDecryptKt.decryptString(new byte[]{}, 83) + fileName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 71) + appName + StringDecoder.decode(new byte[]{}, 66) + fileName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {

                }
            });
            // Playback runs on the UI thread of SdkManager's last activity, not on the activity
            // held by adContext, which is only checked for null above.
            SdkManager.obtainInstance().getLastActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finalAd.showRewardVideoAd(SdkManager.obtainInstance().getLastActivity());
                }
            });
        } else {
            LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 57));
        }
    }

    /**
     * 屏幕尺寸
     */
    public void initScreenSize() {
        // Width and height come from the first and second values of the visible screen size of the
        // application context.
        IntPair visibleScreenSize = DeviceUtils.getVisibleScreenSize(AppContext.getInstance().getApplication());
        screenWidth = visibleScreenSize.getFirst();
        screenHeight = visibleScreenSize.getSecond();
    }

    /**
     * remove 掉cache 中的对象
     */
    public void removeAd(final AdRequest request) {
        // Drops the cached ad for this request id without telling the SDK anything about a win or
        // a loss.
        adCache.remove(request.getRequestId());
    }

    /**
     * 上报当前素材的竞价输，并cache中移除对象
     */
    public void reportLoss(final AdRequest request) {
        // A loss is reported only for bidding requests that still have a cached ad; the eCPM goes
        // through scaleUp here, while showRewardVideo uses scaleDown.
        if (request.isBidding() && adCache.get(request.getRequestId()) != null) {
            Integer ecpm = (Integer) adCache.get(request.getRequestId()).getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 221));
            adCache.get(request.getRequestId()).loss((double) AdConfigHelper.scaleUp(ecpm), StringDecryptKt.decryptString(new byte[]{}, 150), null);
        }
        // The entry is removed in every case, also when nothing was reported.
        adCache.remove(request.getRequestId());
    }

    //激励视频获取
    public void loadAd(final AdRequest request) {
        loadCount++;
        // The first call sets the screen size and re-enters itself after 2000 ms on the Looper of
        // the calling thread (new Handler()); only later calls go on to build and load the slot.
        if (loadCount == 1) {
            initScreenSize();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(request);
                }
            }, 2000);
            return;
        }
        int orientation;
        // Layout mode 0 asks for a horizontal video; any other value asks for vertical.
        if (StartupConfig.getInstance().getLayoutMode() == 0) {
            orientation = TTAdConstant.HORIZONTAL;
        } else {
            orientation = TTAdConstant.VERTICAL;
        }

        // The request's eCPM and bid type go to the SDK as media extra JSON; a JSONException only
        // prints a stack trace and the slot is built anyway.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 2), request.getEcpm());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 136), request.getBidType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 33) + jsonObject.toString());
        // The express view size is fixed at 500x500, while the image size uses the measured
        // screen.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setUserID(DeviceInfo.loadOrCreateSecret())//用户id
                .setMediaExtra(jsonObject.toString()) //附加参数
                .setOrientation(orientation)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setAdLoadType(TTAdLoadType.PRELOAD);
        //广告预取

        String prefetch = request.getParam(StringDecoder.decode(new byte[]{}, 3));
        // Prefetch rules apply only when the request carries this parameter; if it is empty the
        // slot is built without a prime rit or load sequence.
        if (!TextUtils.isEmpty(prefetch)) {
            try {
                JSONObject obj = new JSONObject(prefetch);
                // A missing mode key throws into the outer catch, which skips the whole prefetch
                // block.
                int mode = obj.getInt(StringDecryptKt.decryptString(new byte[]{}, 136));
                int cacheNum = 0;
                try {
                    // A missing cache count leaves cacheNum at 0, which leads into the branch
                    // below that stops precaching.
                    cacheNum = obj.getInt(StringDecoder.decode(new byte[]{}, 155));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (mode == 1) {
                    if (primeRit == null) {
                        //只有第一次请求的代码位会被记录
                        primeRit = request.getCodeId();
                    }

                    // With cacheNum 3 and a bidding request, retryCount goes 0 to 1, then 1 to 2,
                    // and on the third call 2+1 >= 3 sets the prime rit and resets it, so one load
                    // in three carries it; a non-bidding request or cacheNum 0 takes this branch
                    // every time.
                    if ((cacheNum == 0) || (!request.isBidding()) || (retryCount + 1 >= cacheNum)) {
                        //走到这里，不再进行预缓存
                        if (request.isBidding()) {
                            LogUtils.logDebug(HeadlineAdapter.TAG, request.getBidType() + StringDecoder.decode(new byte[]{}, 14) + cacheNum);
                        }
                        builder.setPrimeRit(primeRit);
                        // The load sequence is read from a request parameter and parsed as an
                        // integer.
                        builder.setAdloadSeq(Integer.valueOf(request.getParam(StringDecoder.decode(new byte[]{}, 114))));
                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 56) + primeRit + StringDecryptKt.decryptString(new byte[]{}, 193) + request.getParam(StringDecoder.decode(new byte[]{}, 236)));
                        // Resetting starts the next cycle of cacheNum loads.
                        retryCount = 0;
                    } else {
                        // These loads go out without a prime rit or load sequence.
                        retryCount++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //创建广告请求参数AdSlot
        AdSlot adSlot = builder.build();

        //加载激励视频广告
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication());
        // A new TTAdNative is made from the application context for each load; the results arrive
        // through the listener below.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.debug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 241) + s);
                // The SDK's numeric error code is passed to the request as a string, together with
                // its message.
                request.notifyError(String.valueOf(i), s);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 148) + request.getRequestId());

                // A non-empty string under this media extra key is copied into the request's
                // params before the request is marked as loaded.
                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 215)))) {
                    request.setParam(StringDecoder.decode(new byte[]{}, 93), (String) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 225)));
                }
                request.markLoaded();

                // For bidding, the tracking event carries a value from the ad's media extra info;
                // otherwise it carries the request's own track info.
                if (request.isBidding()) {
                    Inspent.tjEvent(request, ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 45)) + "");
                } else {
                    Inspent.tjEvent(request, request.getTrackInfo() + "");
                }
                // Caching under the request id is what lets showRewardVideo, removeAd and
                // reportLoss find this ad later.
                adCache.put(request.getRequestId(), ad);
                assert ad != null;
                // The play-again callbacks record the show, click and reward state on the request
                // through its mark methods, rather than the notify calls used for the first play.
                ad.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 43));
                        request.markShown();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.debug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 64));
                        request.markClicked();
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 143));
                        request.markRewarded(true);
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        LogUtils.debug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 241));
                        // Only a positive verify marks a reward; a negative verify leaves the
                        // state that onVideoComplete may have set.
                        if (rewardVerify) {
                            request.markRewarded(true);
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 165));
                // Caching is the point where bidding and non-bidding requests part: non-bidding
                // ones are shown right away, bidding ones wait for the outcome of the bid.
                if (request.isBidding()) {
                    // A null cached ad in a bidding request is reported as an error and no bidding
                    // listener is set.
                    if (ad == null) {
                        request.notifyError("", StringDecoder.decode(new byte[]{}, 141));
                        return;
                    }
                    // A win shows the ad through the request; a failure reports a loss for any
                    // cached ad and then always removes the entry.
                    request.setBiddingListener(new AdRequest.BiddingListener() {
                        @Override
                        public void onWin() {
                            request.showAd();
                        }

                        @Override
                        public void onFail() {
                            if (adCache.get(request.getRequestId()) != null) {
                                adCache.get(request.getRequestId()).loss((double) AdConfigHelper.scaleUp(
                                        (Integer) adCache.get(request.getRequestId()).getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 34))),
                                        StringDecryptKt.decryptString(new byte[]{}, 47), null);
                            }
                            adCache.remove(request.getRequestId());
                        }
                    });

                    // The eCPM is checked under one decoded key and read under another; if it is
                    // absent, the request gets an error after the bidding listener is already set.
                    if (ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 170)) != null) {
                        request.setEcpm((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 238)));
                    } else {
                        request.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 180));
                    }
                } else {
                    // Non-bidding requests skip the bid and are shown as soon as the video is
                    // cached.
                    request.showAd();
                }
            }
        });
    }
}
