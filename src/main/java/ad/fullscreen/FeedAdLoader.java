/*
 * Requests one feed ad per AdRequest from TTAdSdk, turns the first returned TTFeedAd into a
 * NativeAdData and hands it to the request. The hand-off happens at once for normal requests; for
 * bidding requests it waits until the request's BiddingListener reports a win. Loaded ads sit in
 * feedAds, keyed by request id, so later win and loss notices can read the ad's price. An entry is
 * removed by reportLoss, by a lost bid or when the request's close listener fires. SDK callbacks
 * for video, download, click and show events are forwarded to the listeners that adData holds when
 * each event arrives.
 */
package ad.fullscreen;

import app.plugin.ReportSender;
import app.plugin.lifecycle.PermissionCallback;
import app.util.DeviceUtils;
import app.util.IntPair;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import app.ad.view.BannerViews;
import app.cover.load.AdConfigHelper;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ad.fullscreen.res.LogoRes;
import ads.view.AdDataBase;
import ads.view.NativeAdData;
import ads.view.ViewBinder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ad.headline.HeadlineAdapter;
import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdLoader extends ImageAdView {

    /**
     * Counts bidding requests that skipped setting the prime rit, and is reset to 0 whenever it is
     * applied. It is shared by every loadAd call on this instance, so requests from different
     * callers advance the same count.
     */
    public int retryCount;
    /**
     * Written by readAdConfig on every load. The slot builder does not read it and always asks for
     * a single ad.
     */
    public int adCount;
    /**
     * Code id of the first request that arrived with the best-price flag set to 1. It is kept for
     * the life of the instance and reused on later slots, even when those requests carry other
     * code ids.
     */
    public String primeRit;
    /**
     * SparseArray keyed by the int request id. get returns null when no ad is stored, which every
     * win/loss path checks before use.
     */
    public SparseArray<TTFeedAd> feedAds = new SparseArray<>();

    /**
     * Ends the request without loading anything. It only logs and calls finish.
     */
    public void skipAd(final AdRequest request) {
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 93));
        request.finish();
    }

    /**
     * Takes the first value of the pair and caps it at the second. For example, a pair of (8, 5)
     * leaves adCount at 5, and a pair of (3, 5) leaves it at 3.
     */
    public void readAdConfig() {
        IntPair intPair = DeviceUtils.getVisibleScreenSize(AppContext.getInstance().getApplication());
        adCount = intPair.getFirst();
        int maxVideoCount = intPair.getSecond();
        if (adCount > maxVideoCount) {
            adCount = maxVideoCount;
        }
    }

    /**
     * Sends a loss notice only for bidding requests that still have a stored ad. The price is read
     * from the ad's media extra info, must be an Integer for the cast to succeed, and goes through
     * AdConfigHelper.scaleUp.
     */
    public void reportLoss(final AdRequest request) {
        if (request.isBidding() && feedAds.get(request.getRequestId()) != null) {
            feedAds.get(request.getRequestId()).loss((double) AdConfigHelper.scaleUp((Integer) feedAds.get(request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 77))),
                    StringDecoder.decode(new byte[]{}, 33),
                    null);
        }
        // Removal runs in every case, so a second call for the same request finds nothing and
        // sends no second notice.
        feedAds.remove(request.getRequestId());
    }

    /**
     * Builds a preload slot for one ad with deep-link support, adds optional prime-rit settings,
     * and starts an asynchronous load. All results arrive later in the FeedAdListener.
     */
    public void loadAd(final AdRequest request) {

        // Runs first on every load, so adCount always reflects the current screen size.
        readAdConfig();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                //是否支持与deeplink相关的能力
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD);
        // The extra is optional JSON. When it is null or empty, the whole prime-rit block is
        // skipped and the slot keeps only its basic settings.
        String extra = request.getExtra(StringDecryptKt.decrypt(new byte[]{}, 130));
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // A missing or non-int flag throws JSONException and jumps to the outer catch, so
                // no prime rit is set. The retry limit below has its own catch and falls back to 0
                // instead.
                int isBestPrice = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 198));
                int maxPrimeRetryCount;
                try {
                    maxPrimeRetryCount = jsonObject.getInt(StringDecryptKt.decrypt(new byte[]{}, 141));
                } catch (JSONException e) {
                    e.printStackTrace();
                    maxPrimeRetryCount = 0;
                }
                if (isBestPrice == 1) {
                    // Set only once. After the first best-price request, every later one reuses
                    // that first code id rather than its own.
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }
                    // 竞价请求未达到重试次数前只计数，不设置 primeRit
                    if (maxPrimeRetryCount != 0 && request.isBidding() && retryCount + 1 < maxPrimeRetryCount) {
                        retryCount++;
                    } else {
                        if (request.isBidding()) LogUtils.logDebug(HeadlineAdapter.TAG, request.getRequestTag() + StringDecryptKt.decrypt(new byte[]{}, 177) + maxPrimeRetryCount);
                        adSlotBuilder.setPrimeRit(primeRit);
                        // This extra must hold a decimal integer. Integer.valueOf throws
                        // NumberFormatException on null or other text, and the JSONException catch
                        // below does not handle it, so it leaves loadAd before the load starts.
                        int adloadSeq = Integer.valueOf(request.getExtra(StringDecoder.decode(new byte[]{}, 5)));
                        adSlotBuilder.setAdloadSeq(adloadSeq);
                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 221) + primeRit
                                + StringDecryptKt.decrypt(new byte[]{}, 11)
                                + request.getExtra(StringDecryptKt.decrypt(new byte[]{}, 171)));

                        // Restarts the count so the next run of bidding requests is counted from
                        // zero again.
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                // JSON errors are only printed. The load still goes ahead with whatever the
                // builder already holds.
                e.printStackTrace();
            }
        }
        //获取请求广告信息配置
        AdSlot adSlot = adSlotBuilder.build();
        //调用feed流广告请求接口
        TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(final int code, final String message) {
                LogUtils.debug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 52) + request.getType() + StringDecryptKt.decrypt(new byte[]{}, 146) + code + StringDecoder.decode(new byte[]{}, 125) + message);
                // The numeric SDK error code is passed on as a string, together with the SDK's
                // message.
                request.reportError(String.valueOf(code), message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list, or a null first element, counts as a failed load. Nothing
                // is stored in feedAds in that case.
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 95) + request.getRequestId());
                    request.reportError("", StringDecoder.decode(new byte[]{}, 238));
                    return;
                }
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 81) + request.getType() + StringDecryptKt.decrypt(new byte[]{}, 191));
                final TTFeedAd ad = ads.get(0);
                // Stored before markLoaded and before any listener is attached, so the win, loss
                // and close paths can find the ad by request id.
                feedAds.put(request.getRequestId(), ad);
                request.markLoaded();
                if (ad != null && ad.getMediaExtraInfo() != null) {
                    // Copies one string from the media extra info into the request's extras, but
                    // only when that string is non-empty.
                    if (!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 158)))) {
                        request.putExtra(StringDecoder.decode(new byte[]{}, 150), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 101)));
                    }
                }
                // Bidding requests pass a value taken from the ad itself, and others pass the
                // request's fallback value. The + "" turns a null value into the text "null".
                if (request.isBidding()) {
                    Inspent.tjEvent(request, ad.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 42)) + "");
                } else {
                    Inspent.tjEvent(request, request.getFallbackValue() + "");
                }
                NativeAdData adData = new NativeAdData(AppContext.getInstance().getApplication(), request);
                adData.setData(ad);
                Bitmap logoBitmap = ad.getAdLogo();
                // Falls back to the bundled default logo when the SDK gives no logo bitmap.
                if (logoBitmap == null) {
                    logoBitmap = BitmapFactory.decodeResource(AppContext.getInstance().getApplication().getResources(), LogoRes.defaultLogo);
                }
                adData.setLogoBitmap(logoBitmap);
                adData.setTitle(ad.getTitle());
                adData.setDesc(ad.getDescription());
                adData.setButtonText(ad.getButtonText());
                adData.setIconUrl(ad.getIcon().getImageUrl());
                List<String> imgList = new ArrayList<>();
                // Null image entries are skipped, so the list holds only URLs of images that are
                // present.
                for (TTImage img : ad.getImageList()) {
                    if (null != img) {
                        imgList.add(img.getImageUrl());
                    }
                }

                adData.addImages(imgList);
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 134) + ad.getImageMode());
                // The image mode picks the render type, and only modes 15 and 5 attach a media
                // view. Any mode not listed reports an error and returns before the download,
                // interaction and bidding hooks are set. The ad then stays stored in feedAds.
                switch (ad.getImageMode()) {
                    // 视频素材
                    case 15:
                    case 5:
                        adData.setRenderType(StringDecryptKt.decrypt(new byte[]{}, 12));
                        final View data = ad.getAdView();
                        // Each callback looks up the media listener when the event fires, so a
                        // listener set after loading still gets later events. Events that arrive
                        // while no listener is set are dropped.
                        ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                            @Override
                            public void onVideoLoad(TTFeedAd tt) {
                                if (adData.getMediaListener() != null) {
                                    adData.getMediaListener().onVideoLoad();
                                }
                            }

                            @Override
                            public void onVideoError(int code, int i1) {
                                if (adData.getMediaListener() != null) {
                                    // The second SDK value is appended to a fixed text to form the
                                    // message, while the first is passed as the error code.
                                    adData.getMediaListener().onError(code, StringDecoder.decode(new byte[]{}, 42) + i1);
                                }
                            }

                            @Override
                            public void onVideoAdStartPlay(TTFeedAd tt) {
                                if (adData.getMediaListener() != null) {
                                    adData.getMediaListener().onVideoAdStartPlay();
                                }
                            }

                            @Override
                            public void onVideoAdPaused(TTFeedAd tt) {
                                if (adData.getMediaListener() != null) {
                                    adData.getMediaListener().onVideoAdPaused();
                                }
                            }

                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd tt) {
                                if (adData.getMediaListener() != null) {
                                    adData.getMediaListener().onVideoAdContinuePlay();
                                }
                            }

                            @Override
                            public void onProgressUpdate(long l, long l1) {
                                if (adData.getMediaListener() != null) {
                                    adData.getMediaListener().onProgressUpdate(l, l1);
                                }
                            }

                            @Override
                            public void onVideoAdComplete(TTFeedAd tt) {
                                if (adData.getMediaListener() != null) {
                                    adData.getMediaListener().onVideoAdComplete();
                                }
                            }
                        });
                        final String info = StringDecoder.decode(new byte[]{}, 207) + data.getHeight();
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 114), info);
                        // The SDK's own ad view becomes the media view that the host later places
                        // on screen.
                        adData.setMediaView(data);
                        break;
                    case 16:
                    // Modes 16, 2 and 3 share one render type and need no extra view or listener.
                    case 2:
                    case 3:
                        adData.setRenderType(StringDecryptKt.decrypt(new byte[]{}, 201));
                        break;
                    case 4:
                        adData.setRenderType(StringDecoder.decode(new byte[]{}, 56));
                        break;


                    default:
                        request.reportError("", StringDecryptKt.decrypt(new byte[]{}, 56));
                        return;
                }


                // Download events are forwarded only while adData has a download listener. Idle
                // and paused events are ignored.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (adData.getDownloadListener() != null) {
                            // Guards the division below, since some updates can report a zero
                            // total.
                            if (totalBytes == 0) {
                                return;
                            }
                            // Computed in long before the int cast. For example, 250 of 1000 bytes
                            // gives 250*100/1000 = 25.
                            adData.getDownloadListener().setProgress((int) (currBytes * 100 / totalBytes));
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        if (adData.getDownloadListener() != null) {
                            // Failures always use code 0. The message joins the file name and the
                            // app name with a fixed text between them.
                            adData.getDownloadListener().onError(0, fileName + StringDecoder.decode(new byte[]{}, 50) + appName);
                        }
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (adData.getDownloadListener() != null) {
                            adData.getDownloadListener().onComplete();
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (adData.getDownloadListener() != null) {
                            adData.getDownloadListener().onInstalled();
                        }
                    }
                });
                // Called when the host binds its views to the ad. For a bidding request with a
                // stored ad, a win notice is sent first, with the price passed through scaleDown.
                // The notice is sent again each time registerAd runs.
                adData.setRegisterViewListener(new AdDataBase.RegisterViewListener() {
                    @Override
                    public void registerAd(ViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params) {
                        View rootView = binder.getRootView();
                        if (request.isBidding() && feedAds.get(request.getRequestId()) != null) {
                            feedAds.get(request.getRequestId()).win((double) AdConfigHelper.scaleDown((Integer) feedAds.get(request.getRequestId()).getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 88))));
                        }
                        // The same clickViews list is passed as both the click views and the
                        // creative views of the SDK call.
                        ad.registerViewForInteraction((ViewGroup) rootView, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 171) + request.getAdSource() + StringDecryptKt.decrypt(new byte[]{}, 219));
                                // Tags the first click view, if the list has one, before the click
                                // is tracked.
                                if (clickViews.size() != 0) {
                                    View dislikeButton = clickViews.get(0);
                                    if (dislikeButton != null) {
                                        dislikeButton.setTag(StringDecoder.decode(new byte[]{}, 89));
                                    }
                                }
                                // The tracked event depends on whether the tracker reports the app
                                // as installed. report sends it afterwards, and without a tracker
                                // the click is only logged.
                                if (adData.getActionTracker() != null) {
                                    if (adData.getActionTracker().isInstalled()) {
                                        adData.getActionTracker().trackEvent(StringDecryptKt.decrypt(new byte[]{}, 161), StringDecryptKt.decrypt(new byte[]{}, 6));
                                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 37));
                                    } else {
                                        adData.getActionTracker().trackEvent(StringDecoder.decode(new byte[]{}, 7), StringDecryptKt.decrypt(new byte[]{}, 5));
                                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 170));
                                    }
                                    adData.getActionTracker().report();
                                } else {
                                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 27));
                                }
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 85) + request.getAdSource() + StringDecoder.decode(new byte[]{}, 57));
                                // Same flow as onAdClicked, but with the creative-click texts.
                                if (clickViews.size() != 0) {
                                    View dislikeButton = clickViews.get(0);
                                    if (dislikeButton != null) {
                                        dislikeButton.setTag(StringDecryptKt.decrypt(new byte[]{}, 151));
                                    }
                                }
                                if (adData.getActionTracker() != null) {
                                    if (adData.getActionTracker().isInstalled()) {
                                        adData.getActionTracker().trackEvent(StringDecoder.decode(new byte[]{}, 212), StringDecryptKt.decrypt(new byte[]{}, 238));
                                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 63));
                                    } else {
                                        adData.getActionTracker().trackEvent(StringDecryptKt.decrypt(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 116));
                                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 52));
                                    }
                                    adData.getActionTracker().report();
                                } else {
                                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 57));
                                }

                            }

                            @Override
                            public void onAdShow(final TTNativeAd ad) {
                                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 158) + request.getAdSource() + StringDecoder.decode(new byte[]{}, 169));
                                // prepareForShow runs only when the request type is non-null and
                                // the ad source, lowercased, contains a fixed text.
                                if (request.getType() != null && request.getAdSource().toLowerCase().contains(StringDecryptKt.decrypt(new byte[]{}, 238))) {
                                    request.prepareForShow();
                                }
                                // The impression and the show event are recorded on every show,
                                // before the permission check below.
                                request.recordImpression();
                                Inspent.tjShowEvent(request);
                                if (clickViews != null && clickViews.size() > 0) {
                                    LogUtils.logDebug(HeadlineAdapter.TAG, clickViews.get(0) + StringDecoder.decode(new byte[]{}, 145) + (ReportSender.permissionCallback != null));
                                }
                                // Uses the static callback held by ReportSender. If it allows the
                                // request, the impression is reported on the first click view,
                                // when one exists, and the request is marked shown. If it refuses,
                                // the shown state is left as it was. If no callback is set, shown
                                // is set to false.
                                PermissionCallback permissionCallback = ReportSender.permissionCallback;
                                if (permissionCallback != null) {
                                    if (permissionCallback.isAllowed(request.getChannel(), request.getAdSource(), false, false, false)) {
                                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 101));
                                        if (clickViews.size() > 0) {
                                            ReportSender.permissionCallback.reportImpression(clickViews.get(0), request.getRequestId(), request.getChannel(), request.getAdSource());
                                        }
                                        request.setShown(true);
                                    }
                                } else {
                                    request.setShown(false);
                                }
                            }
                        });
                    }
                });
                LogUtils.logDebug(HeadlineAdapter.TAG, request.getRequestTag() + StringDecryptKt.decrypt(new byte[]{}, 57) + DeviceInfo.getCheckFlag());
                // A banner is attached only when the request tag contains a fixed text.
                if (request.getRequestTag().contains(StringDecoder.decode(new byte[]{}, 19))) {
                    BannerViews.attachBanner(adData, 0);
                }
                // Closing removes the stored entry and destroys the SDK ad. After that, reportLoss
                // and onFail find nothing to notify.
                request.setCloseListener(new AdRequest.AdCloseListener() {
                    @Override
                    public void nativeClose() {
                        if (ad != null) {
                            feedAds.remove(request.getRequestId());
                            ad.destroy();
                        }
                    }
                });
                LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 225) + ad.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 72)));
                if (request.isBidding()) {
                    if (ad == null) {
                        request.reportError("", StringDecryptKt.decrypt(new byte[]{}, 231));
                        return;
                    }
                    // Registered before the price check below, so a bid can still resolve even
                    // when no price was found.
                    request.setBiddingListener(new AdRequest.BiddingListener() {
                        @Override
                        public void onWin() {
                            LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 40));
                            // Only a won bid hands the ad data to the request.
                            request.bindAdView(adData);
                        }

                        @Override
                        public void onFail() {
                            LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 63));
                            // A lost bid sends a loss notice with the scaled-up price, then drops
                            // the entry.
                            if (feedAds.get(request.getRequestId()) != null) {
                                feedAds.get(request.getRequestId()).loss((double) AdConfigHelper.scaleUp((Integer) feedAds.get(request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 110))), StringDecryptKt.decrypt(new byte[]{}, 160), null);
                            }
                            feedAds.remove(request.getRequestId());
                        }
                    });
                    // When the ad carries a price, it becomes the request's bid. When it does not,
                    // an error is reported.
                    if (ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 124)) != null) {
                        //竞价广告把价格设置给AdRequest
                        request.setPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 229)));
                    } else {
                        request.reportError("", StringDecryptKt.decrypt(new byte[]{}, 179));
                    }
                } else {
                    // Requests without bidding get the ad data straight away.
                    request.bindAdView(adData);
                }

            }
        });


    }


}
