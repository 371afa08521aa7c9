/*
 * Loads, caches and displays full-screen splash ads through the ad SDK for ad requests issued
 * elsewhere. loadSplash builds an ad slot from the request and its JSON config, and stores each
 * rendered ad in splashAds under the request id. Bidding requests then report a price and wait for
 * a win or loss, while other requests report a win at once. show later takes the cached ad and
 * hands it to displaySplash, which inflates a layout, records it in splashViews and binds the ad's
 * view and callbacks. removeSplash, run on the main thread, detaches that layout and releases the
 * request, so a request id links the cached ad, its layout and its cleanup.
 */
package ad.fullscreen;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.cover.load.AdConfigHelper;
import app.util.DeviceUtils;
import app.util.IntPair;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.codec.StringDecryptKt;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.ad.headline.HeadlineAdapter;
import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏
 *
 */

public class AdReporter extends ImageAdView {
    // 开屏
    public AdRequest adRequest = null;
    /**
     * Root of the layout inflated by the latest displaySplash; it is detached and replaced on the
     * next call.
     */
    public RelativeLayout splashLayout = null;
    /**
     * Child of splashLayout that receives the SDK's splash view; bindSplashAd clears it before
     * each add.
     */
    public FrameLayout splashContainer;
    /**
     * Set true when a splash is attached and back to false when removeSplash runs.
     */
    public boolean showing = false;

    /**
     * Shared instance, set by the constructor, so the latest constructed object becomes the one
     * getInstance returns.
     */
    public static AdReporter instance;

    /**
     * Key passed to AdRequest.reportEvent when a click or show arrives while no request is held.
     */
    public String splashKey = "";

    /**
     * True between the SDK's show callback and removeSplash; it decides whether removal also fires
     * onClose.
     */
    public boolean shown = false;
    /**
     * While true, the timed removal scheduled after a show does nothing and the splash stays until
     * closed.
     */
    public boolean keepAlive = true;

    // 开屏
    public SparseArray<ViewGroup> splashViews = new SparseArray<>();
    /**
     * Rendered but not yet shown ads, keyed by request id; show, onLost and a bidding loss remove
     * entries.
     */
    public SparseArray<CSJSplashAd> splashAds = new SparseArray<>();

    /**
     * Set from the first type 1 request's code id and reused for later prime-rit slots, since the
     * shown code never resets it.
     */
    public String primeRit;    // 首次请求的codeId
    /**
     * Counts bidding requests skipped since the prime rit was last applied; see loadSplash.
     */
    public int retryCount;

    /**
     * Each construction overwrites the shared instance.
     */
    public AdReporter() {
        new SparseArray<>();
        instance = this;
    }

    /**
     * Lazily creates the shared instance; nothing here synchronizes, so callers are expected on
     * one thread.
     */
    public static AdReporter getInstance() {
        if (instance == null)
            instance = new AdReporter();
        return instance;
    }

    /**
     * Replaces any current splash with a new one for adRequest and attaches appOpenAd's view to
     * it.
     */
    public void displaySplash(AdContext context, CSJSplashAd appOpenAd, AdRequest adRequest) {
        // Detach the previous layout first so two splash layouts are never stacked, and release
        // the request that owned it.
        if (splashLayout != null) {
            final ViewParent parent = splashLayout.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(splashLayout);
            }
            splashLayout = null;

            if (this.adRequest != null) {
                this.adRequest.release();
            }
        }

        // Marked showing before inflation so state is already set if the SDK calls back quickly.
        showing = true;

        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 7));
        // The listeners set in bindSplashAd read this field, so SDK callbacks report to the
        // request that was displayed last.
        this.adRequest = adRequest;
        this.shown = false;

        // Inflated against the application, not the activity, with no parent; context.addView
        // attaches it.
        splashLayout = (RelativeLayout) View.inflate(AppContext.getInstance().
                getApplication(), R.layout.yyz, null);
        context.addView(splashLayout, StringDecoder.decode(new byte[]{}, 146));
        splashContainer = splashLayout.findViewById(
                R.id.mfy);
        splashLayout.setVisibility(View.VISIBLE);
        splashContainer.setVisibility(View.VISIBLE);
        // Registered by request id so removeSplash can find this exact layout even after
        // splashLayout points elsewhere.
        splashViews.put(this.adRequest.getRequestId(), splashLayout);
        // Must follow the inflation above, because bindSplashAd returns without binding when
        // splashLayout is null.
        bindSplashAd(appOpenAd);
    }

    /**
     * Starts an asynchronous splash load sized to the real screen and caches the result on render
     * success.
     */
    public void loadSplash(AdRequest adRequest) {
        IntPair res = DeviceUtils.getRealScreenSize(ActivityProvider.getActivity());
        int widthPx = res.getFirst();
        int heightPx = res.getSecond();
        DisplayUtils.pxToDp(ActivityProvider.getActivity(), heightPx);
        DisplayUtils.pxToDp(ActivityProvider.getActivity(), widthPx);

        // Mediation options: no SurfaceView video, muted, shake button on.
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                        .setUseSurfaceView(false)//开屏广告附加参数，开屏是否支持SurfaceView播放视频
                        .setMuted(true)//设置开屏是否为静音状态
                        .setSplashShakeButton(true)//开屏摇一摇
                        .build();

        // Image size is the full screen in pixels; the load type is PRELOAD.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adRequest.getCodeId())
                .setMediationAdSlot(mediationAdSlot)
                .setImageAcceptedSize(widthPx, heightPx)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(true);
        // An optional JSON config whose integer type selects the prime-rit logic and whose
        // optional retry count throttles it; a missing retry key leaves 0.
        String extValue = adRequest.getConfig(StringDecryptKt.decrypt(new byte[]{}, 74));
        if (!TextUtils.isEmpty(extValue)) {
            try {
                JSONObject extJson = new JSONObject(extValue);
                int type = extJson.getInt(StringDecryptKt.decrypt(new byte[]{}, 182));
                int retry = 0;
                try {
                    retry = extJson.getInt(StringDecoder.decode(new byte[]{}, 223));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only type 1 applies the prime rit; other types send the slot unchanged.
                if (type == 1) {
                    if (primeRit == null) {
                        primeRit = adRequest.getCodeId();
                    }

                    // With retry 3 and bidding, the first two calls only raise retryCount to 1 and
                    // then 2, and the third applies the prime rit and resets to 0. With retry 0 or
                    // a non-bidding request, every call applies it.
                    if (retry != 0 && adRequest.isBidding() && retryCount + 1 < retry) {
                        retryCount++;
                    } else {
                        if (adRequest.isBidding()) {
                            LogUtils.logDebug(HeadlineAdapter.TAG, adRequest.getDebugInfo() + StringDecryptKt.decrypt(new byte[]{}, 226) + retry);
                        }

                        // Attaches the first request's code id and a load sequence parsed as an
                        // integer from the request config.
                        builder.setPrimeRit(primeRit);
                        builder.setAdloadSeq(Integer.valueOf(adRequest.getConfig(StringDecoder.decode(new byte[]{}, 238))));
                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 160) + primeRit + StringDecryptKt.decrypt(new byte[]{}, 82) + adRequest.getConfig(StringDecryptKt.decrypt(new byte[]{}, 64)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // From here the request goes to the SDK and all results arrive in the listener below.
        AdSlot adSlot = builder.build();
        //step4:创建广告请求接口
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication());
        //步骤5:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        ttAdNative.loadSplashAd(
                adSlot,
                new TTAdNative.CSJSplashAdListener() {
                    // Nothing is cached on load; the ad is taken only once rendering succeeds.
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                        // handled once rendering succeeds
                    }

                    // Load failures are passed to the request with the SDK's error code and
                    // message.
                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 177) + csjAdError.getCode() + StringDecryptKt.decrypt(new byte[]{}, 17) + csjAdError.getMsg());
                        adRequest.reportError(String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
                    }

                    // Caches the rendered ad, forwards extra media info, reports render success
                    // and then settles bidding or reports a plain win.
                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        //开屏广告成功
                        LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 232) + adRequest.getRequestId());
                        // A null ad is reported as an error and not cached.
                        if (csjSplashAd == null) {
                            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 68));
                            adRequest.reportError(StringDecoder.decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 160));
                            return;
                        }
                        // Cached before bidding is settled, so show or a loss can find it by
                        // request id.
                        splashAds.put(adRequest.getRequestId(),csjSplashAd);
                        // Copied into the request only when the media extra info holds a non-empty
                        // string for that key.
                        if(csjSplashAd!=null&&csjSplashAd.getMediaExtraInfo()!=null&&!TextUtils.isEmpty((String) (csjSplashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 244))))){
                            adRequest.putExtra(StringDecryptKt.decrypt(new byte[]{}, 11), (String) csjSplashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 178)));
                        }
                        adRequest.onRenderSuccess();
                        // Event info comes from the ad's media extra info for bidding and from the
                        // request otherwise.
                        Inspent.tjEvent(adRequest, adRequest.isBidding() ?  csjSplashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 77)) + "" : adRequest.getEventInfo()+"");

                        if (adRequest.isBidding()) {
                            if (csjSplashAd == null) {
                                adRequest.reportError("", StringDecoder.decode(new byte[]{}, 160));
                                return;
                            }

                            // The request later calls onWin or onFail when its bid is decided.
                            adRequest.setBiddingListener(new AdRequest.BiddingListener() {
                                @Override
                                public void onFail() {
                                    // On a loss the cached ad is told its price, converted by
                                    // AdConfigHelper.scaleUp, and the entry is dropped.
                                    if(splashAds.get(adRequest.getRequestId())!=null) {
                                        splashAds.get(adRequest.getRequestId()).loss((double) AdConfigHelper.scaleUp((Integer) (splashAds.get(adRequest.getRequestId()).getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 141)))),StringDecryptKt.decrypt(new byte[]{}, 152),null);
                                    }
                                    splashAds.remove(adRequest.getRequestId());
                                }

                                @Override
                                public void onWin() {
                                    adRequest.reportWin();
                                    LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 129) + adRequest.getRequestId());
                                }
                            });

                            // The bid price is read from media extra info as an Integer; without
                            // it the request gets an error instead of a price.
                            if (csjSplashAd.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 113)) != null) {
                                adRequest.setBidPrice((Integer) csjSplashAd.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 167)));
                            } else {
                                adRequest.reportError("", StringDecoder.decode(new byte[]{}, 80));
                            }
                        } else {
                            // Non-bidding ads win as soon as they render.
                            adRequest.reportWin();
                            LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 116) + adRequest.getRequestId());
                        }
                    }

                    // Render failure reports an error and caches nothing.
                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        adRequest.reportError("", StringDecryptKt.decrypt(new byte[]{}, 211));
                    }
                },
                5000);//设置超时时间

    }

    /**
     * Displays the cached ad for adRequest, or reports a show error when no activity is available.
     */
    public void show(AdRequest adRequest, AdContext context) {
        if (context == null || context.getActivity() == null) {
            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 28));
            adRequest.reportShowError("", StringDecoder.decode(new byte[]{}, 51));
        } else {
            // Nothing happens when no ad is cached, such as after a loss, a failed render or an
            // earlier show.
            CSJSplashAd csjSplashAd = splashAds.get(adRequest.getRequestId());
            // Bidding ads are told they won, with the price converted by AdConfigHelper.scaleDown.
            if (adRequest.isBidding() && csjSplashAd != null) {
                csjSplashAd.win((double)AdConfigHelper.scaleDown((Integer)(csjSplashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 170)))));
            }
            if(csjSplashAd!=null) {
                AdReporter.getInstance().displaySplash(context, csjSplashAd, adRequest);
                // Removed once displayed, so each cached ad is shown at most once.
                splashAds.remove(adRequest.getRequestId());
            }
        }
    }

    /**
     * Puts the ad's view into splashContainer and routes its click, close and show callbacks to
     * the held request.
     */
    public final void bindSplashAd(CSJSplashAd appOpenAd) {
        // A null ad or missing layout is logged with both null flags and nothing is bound.
        if (appOpenAd == null||splashLayout==null) {
            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 237)+(appOpenAd==null)+(splashLayout==null));
            return;
        }

        //获取SplashView
        View view = appOpenAd.getSplashView();
        // Clears any older view so the container holds a single splash.
        splashContainer.removeAllViews();
        //把SplashView添到ViewGroup中
        splashContainer.addView(view);
        appOpenAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 28));
                // Without a held request the event is reported by splashKey instead.
                if(adRequest!=null) {
                    adRequest.onClick();
                } else {
                    AdRequest.reportEvent(StringDecryptKt.decrypt(new byte[]{}, 118),AdRequest.AdActionListenerTags.CLICK,splashKey);
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int close_type) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 69));
                // A close with no held request leaves the layout attached.
                if(adRequest!=null) {
                    adRequest.onClose();

                    removeSplash(adRequest);
                }
            }

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 208));
                // Arms the close-time onClose in removeSplash and the timed removal below.
                shown = true;
                if(adRequest!=null) {
                    adRequest.onShow();

                    Inspent.tjShowEvent(adRequest);

                    // After 6000 ms the splash is removed only if it is still shown and keepAlive
                    // was turned off.
                    MainThreadHelper.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            if (shown && !keepAlive) {
                                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 29));
                                removeSplash(adRequest);
                            }
                        }
                    }, 6000L);
                } else {
                    AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 25),AdRequest.AdActionListenerTags.SHOW, splashKey);
                }
            }
        });
    }

    /**
     * Marks a bidding ad as lost with its price converted by scaleUp; non-bidding entries are only
     * dropped.
     */
    public void onLost(AdRequest adRequest) {
        if (adRequest.isBidding() && splashAds.get(adRequest.getRequestId()) != null) {
            splashAds.get(adRequest.getRequestId()).loss((double) AdConfigHelper.scaleUp((Integer) (splashAds.get(adRequest.getRequestId()).getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 145)))),StringDecryptKt.decrypt(new byte[]{}, 161),null);
        }
        // Removal runs for bidding and non-bidding requests alike.
        splashAds.remove(adRequest.getRequestId());
    }

    //关闭闪屏 重置配置
    public void removeSplash(AdRequest ad) {
        // Posted to the main thread because it changes the view hierarchy.
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                // Looked up by request id, which can differ from the splashLayout field if a newer
                // splash was displayed.
                ViewGroup splashLayout = splashViews.get(ad.getRequestId());
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 55)+(splashLayout==null));
                if (splashLayout != null) {
                    ViewParent parent = splashLayout.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(splashLayout);
                    }
                    splashViews.remove(ad.getRequestId());
                }

                // Reset whether or not a layout was found.
                showing = false;

                // onClose fires here only if the show callback ran; release follows either way.
                if (ad != null) {
                    if (shown)
                        ad.onClose();
                    ad.release();
                }
                // Cleared last so a later splash starts unshown.
                shown = false;

            }
        });
    }

    /**
     * Schedules removal on the main thread, but releases the request at once, before that removal
     * runs.
     */
    public void closeSplash(AdRequest adRequest) {
        AdReporter.getInstance().removeSplash(adRequest);

        adRequest.release();
    }
}
