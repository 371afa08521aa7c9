/*
 * Loads, bids on and shows bottom banner ads through the openadsdk template-ad API, tracking each
 * ad by its request id. There are two paths. loadAd sends a cached request to requestBannerAd,
 * which preloads an ad, stores it in expressAds, reports its price as the bid value and waits for
 * a BidCallback. renderCachedAd later shows that stored ad, or calls requestBanner, which loads
 * and renders at once. bindAdListeners is shared by both paths: on render success it attaches the
 * view and records it in adViews. releaseAd and destroyAd remove the entries for a request id from
 * the two maps.
 */
package ad.fullscreen;

import app.util.LogUtils;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ad.headline.HeadlineAdapter;
import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.cover.load.AdConfigHelper;
import app.config2.StartupConfig;
import app.eventlog.config.SdkManager;
import app.toast.ActivityUtils;
import app.util.codec.StringDecryptKt;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责加载和渲染横幅广告。
 */
public class BannerAdLoader extends AdStub {
    /**
     * Counts consecutive cached preload requests that skipped the prime settings; it is shared by
     * every request this loader handles and reset to zero whenever the prime settings are applied.
     */
    public int retryCount;
    /**
     * Set once from the code id of the first request whose extra JSON has mode 1, then reused for
     * every later request, even ones with other code ids.
     */
    public String primeRit;
    // 用于存储广告视图
    public SparseArray<View> adViews = new SparseArray<>();
    // 缓存的模板广告
    public SparseArray<TTNativeExpressAd> expressAds = new SparseArray<>();

    /**
     * Divides the value by the last activity's display density and rounds half up through the +0.5
     * truncation. For example, a width of 438 at density 3.0 gives 146 + 0.5 = 146.5, which
     * truncates to 146. It needs a current activity from SdkManager.
     */
    public static int dpToPx(float dp) {
        float density = SdkManager.obtainInstance().getLastActivity().getResources().getDisplayMetrics().density; // 获取屏幕密度
        return (int) (dp / density + 0.5f); // 四舍五入
    }

    /**
     * 绑定广告的监听器。
     *
     * @param ttBannerViewAd 穿山甲广告对象
     * @param request  广告请求对象
     */
    public final void bindAdListeners(final TTNativeExpressAd ttBannerViewAd, final AdRequest request, final AdContext adContext) {

        // These callbacks move the request through its states: click, show, render failure, and on
        // render success, attaching the view.
        ttBannerViewAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 40) + type);
                request.markClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 127) + type);
                // The show is marked on the request before the show event is sent for it.
                request.markShown();
                Inspent.tjShowEvent(request);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 179) + code + StringDecryptKt.decryptString(new byte[]{}, 36) + msg);
                // A render failure fails the request with the numeric code passed as a string.
                request.fail(String.valueOf(code), msg);

            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 234) + width + StringDecoder.decode(new byte[]{}, 62) + height);

                // A request cancelled while rendering was in progress is dropped here, so its view
                // is never attached or recorded.
                if (request.getState() == AdRequest.STATE_CANCELLED) {
                    return;
                }
                Activity activity = SdkManager.obtainInstance().getLastActivity();
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 55) + activity.toString() + StringDecryptKt.decryptString(new byte[]{}, 254) + activity.getClass().getName());

                // 检查广告是否禁用
                if (!AppContext.getInstance().isEnabled()) {
                        // If ads are globally disabled after rendering, the view is discarded and
                        // the request fails instead of being shown.
                        request.fail("", StringDecryptKt.decryptString(new byte[]{}, 134));
                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 201));
                    return;
                }

                // 调整广告视图的布局参数
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 底部水平居中
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                // Gives the banner view a fixed resource id, so every attached banner carries the
                // same id.
                view.setId(R.id.u8r);

                // 创建新的容器视图并添加广告视图
                FrameLayout frameLayout = new FrameLayout(SdkManager.obtainInstance().getLastActivity());
                // With a context, layout mode 0 wraps the view in a new FrameLayout at bottom
                // centre; any other mode hands the bare view to the context. Without a context,
                // the view goes straight into the last activity's content view with the same
                // bottom-centre params.
                if (adContext != null) {
                    if (StartupConfig.getInstance().getLayoutMode()==0){
                        frameLayout.addView(view, layoutParams);
                        // 将广告容器添加到主视图中
                        adContext.addView(frameLayout, StringDecoder.decode(new byte[]{}, 97));
                    }else {
                        adContext.addView(view, StringDecryptKt.decryptString(new byte[]{}, 86));
                    }
                } else {
                    // 将广告视图添加到 Activity 的内容视图中
                    SdkManager.obtainInstance().getLastActivity().addContentView(view, layoutParams);
                }
                // The view is stored by request id only after it has been attached; destroyAd
                // relies on this entry to detach it later.
                request.markRendered();
                adViews.put(request.getRequestId(), view);

             }

        });
        // This call reads adContext.getActivity(), so a null adContext fails here, before any
        // render callback can run.
        ttBannerViewAd.setDislikeCallback(adContext.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Picking a dislike reason removes the banner at once and releases its request.
                destroyAd(request);
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 126) + value);
            }

            @Override
            public void onCancel() {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 132));
            }
        });

    }

    /**
     * Shows a banner for a request. Non-cached requests are passed to requestBanner for a fresh
     * load and render. Cached requests reuse the ad that requestBannerAd stored under the same
     * request id.
     */
    public void renderCachedAd(final AdRequest request, final AdContext adContext) {
        if (!request.isCached()) {
            requestBanner(request, adContext);
            return;
        }
        // A missing context or activity fails the request before the stored ad is touched; the ad
        // stays in expressAds.
        if (adContext == null || adContext.getActivity() == null) {
            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 3));
            request.fail("", StringDecoder.decode(new byte[]{}, 125));
            return;
        }
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 211));
        // When ads are disabled, the request fails and the stored ad is left unrendered.
        if (!AppContext.getInstance().isEnabled()) {
            request.fail("", StringDecoder.decode(new byte[]{}, 103));
            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 217));
            return;
        }
        // This can be null if no ad was stored for this id, or if the bid-fail callback, releaseAd
        // or destroyAd already removed it.
        final TTNativeExpressAd ttBannerViewAd = expressAds.get(request.getRequestId());
        if (ttBannerViewAd != null && request.isCached()) {
            // Reports the win back to the SDK with the ad's own price from its media extra info,
            // converted through AdConfigHelper.scaleDown.
            ttBannerViewAd.win((double) AdConfigHelper.scaleDown(
                    (Integer) ttBannerViewAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 233))));
        }
        // Listeners are bound before render() so that the render-success callback can attach the
        // view.
        if (request.getState() != AdRequest.STATE_CANCELLED) {
            bindAdListeners(ttBannerViewAd, request,adContext);
            // 渲染广告
            ttBannerViewAd.render();
        }
    }

    /**
     * 请求横幅广告。
     *
     * @param request 广告请求对象
     */
    public final void requestBannerAd(final AdRequest request) {
        // Preloads a banner for bidding without showing it. The result is stored in expressAds and
        // its price is handed to the request. The width math and the slot size match
        // requestBanner, plus the PRELOAD load type and optional prime settings.
        Activity activity = SdkManager.obtainInstance().getLastActivity();
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 126) + request.getCodeId());
        AppContext.getInstance().getApplication().getResources().getDisplayMetrics();
        float density = AppContext.getInstance().getApplication().getResources().getDisplayMetrics().density;
        int layoutMode= StartupConfig.getInstance().getLayoutMode();
        Point point = new Point();
        // 获取设备的显示信息
        WindowManager windowManager = activity.getWindowManager();
        // The screen size is read in physical pixels from the last activity's default display.
        windowManager.getDefaultDisplay().getSize(point);
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 252) + point.x);
        int adWidthDp;
        // Mode 0 uses 13/32 of the screen width with integer math: 1080 * 13 / 32 = 438. Any other
        // mode uses the full width.
        if (layoutMode == 0) {
            adWidthDp = point.x * 13 / 32;
            float adHeightDp = Math.round(point.x / 6.4f / 2);
            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 12));

        } else {
            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 255));
            adWidthDp = point.x;
            float adHeightDp = Math.round(adWidthDp / 6.4f);
        }
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 137) + adWidthDp );
        // The computed width passes through dpToPx; the height is fixed at 55 in the slot below.
        int adsize = dpToPx(adWidthDp);
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 80) + adsize);
        // 配置接收广告的参数
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId()) // 设置广告位ID
                .setSupportDeepLink(true) // 支持deeplink点击跳转
                .setAdCount(1) // 请求广告数量为1
                .setExpressViewAcceptedSize(adsize, 55) // 设置期望个性化模板广告view的size,单位dp
                .setImageAcceptedSize(640, 100) // 期望模板广告view的size,单位px
                .setAdLoadType(TTAdLoadType.PRELOAD);// 标注此次的广告请求用途为预加载
        // Optional JSON settings from the request extras. An empty or missing value skips the
        // prime logic completely.
        String rom = request.getExtra(StringDecryptKt.decryptString(new byte[]{}, 15));
        if (!TextUtils.isEmpty(rom)) {
            try {
                JSONObject jo = new JSONObject(rom);
                // The mode key is required. If it is absent or not an int, the outer catch skips
                // all prime handling for this request.
                int pigMode = jo.getInt(StringDecryptKt.decryptString(new byte[]{}, 143));
                int am = 0;

                try {
                    // The threshold key is optional. A missing value leaves am at 0, which makes
                    // every mode-1 request apply the prime settings.
                    am = jo.getInt(StringDecoder.decode(new byte[]{}, 207));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (pigMode == 1) {

                    // Only the first mode-1 request fixes primeRit; later requests keep that
                    // value.
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }

                    // With am = 3, the first cached request raises retryCount to 1 and the second
                    // to 2, so both skip. The third finds 3 < 3 false and applies the prime
                    // settings. Non-cached requests always apply them.
                    if (am != 0 && request.isCached() && (retryCount + 1) < am) {
                        retryCount +=1;

                    } else {
                        if(request.isCached()){
                            LogUtils.logDebug(HeadlineAdapter.TAG, request.getLogTag() + StringDecoder.decode(new byte[]{}, 104) + am);
                        }
                        builder.setPrimeRit(primeRit);
                        // The load-sequence extra must be a numeric string. Integer.valueOf throws
                        // NumberFormatException otherwise, and the JSON catch does not handle
                        // that.
                        builder.setAdloadSeq(Integer.valueOf(request.getExtra(StringDecryptKt.decryptString(new byte[]{}, 215))));
                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 78) + primeRit + StringDecoder.decode(new byte[]{}, 235) + request.getExtra(StringDecoder.decode(new byte[]{}, 108)));

                        // 重置重试次数
                        retryCount = 0;
                    }
                }

            } catch (JSONException e) {
                // 处理JSONException，例如打印异常信息
                e.printStackTrace();
            }
        }
        AdSlot adSlot = builder.build();

        // 创建TTAdNative对象
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication());
        // Load errors use reportLoadError rather than fail, which keeps this bidding path separate
        // from the direct display path.
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 183) + code + StringDecoder.decode(new byte[]{}, 245) + message);
                request.reportLoadError(String.valueOf(code), message);

            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                request.markLoaded();
                // Only the first ad in the list is used; the slot asks for exactly one.
                TTNativeExpressAd  ttBannerViewAd = ads.get(0);
                if(request.isCached()){
                    // Cached requests log the event with a value from the ad's media extra info;
                    // others log it with the request's placement id.
                    Inspent.tjEvent(request, ttBannerViewAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 44))+"");
                }else{
                    Inspent.tjEvent(request, request.getPlacementId()+"");
                }
                if (ttBannerViewAd != null && ttBannerViewAd.getMediaExtraInfo() != null
                        && !TextUtils.isEmpty((String) ttBannerViewAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 27)))) {
                    // Copies one non-empty string from the ad's media extra info into the request
                    // extras.
                    request.setExtra(StringDecryptKt.decryptString(new byte[]{}, 9),
                            (String) ttBannerViewAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 172)));
                }

                if (ads != null && ads.size() != 0) {
                    final TTNativeExpressAd loadedAd = ads.get(0);
                    // Stored under the request id so that renderCachedAd, releaseAd or the bid
                    // callbacks can find this ad later.
                    expressAds.put(request.getRequestId(), loadedAd);
                    // 竞价结果回调
                    request.setBidCallback(new AdRequest.BidCallback() {
                        @Override
                        public void onFail() {
                            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 73));
                            // On a lost bid, the ad's price is converted with scaleUp and sent as
                            // a loss report. The ad is then dropped from the cache so it is never
                            // rendered.
                            loadedAd.loss((double) AdConfigHelper.scaleUp((Integer) loadedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 199))),
                                    StringDecoder.decode(new byte[]{}, 23), null);
                            expressAds.remove(request.getRequestId());
                        }

                        @Override
                        public void onWin() {
                            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 142));
                            // A won bid is only passed on to the request; rendering waits for a
                            // later renderCachedAd call.
                            request.notifyWin();
                        }
                    });
                    // An ad without a price entry cannot take part in bidding, so the load is
                    // reported as an error. The ad stays cached with its callback set.
                    if (loadedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 71)) == null) {
                        request.reportLoadError("", StringDecoder.decode(new byte[]{}, 28));
                        return;
                    }
                    // The price becomes the request's bid value and is cast to Integer, so the
                    // entry must hold an Integer.
                    request.setBidValue((Integer) loadedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 53)));
                    Inspent.tjEvent(request, "" + request.getPlacementId());
                    return;
                }
                // Reached only when the list is empty.
                request.reportLoadError("", StringDecoder.decode(new byte[]{}, 234));
            }
        });
    }

    /**
     * 加载广告。
     *
     * @param request 广告请求对象
     */
    public void loadAd(final AdRequest request) {
        // Cached requests are preloaded for bidding. Any other request is declared the winner at
        // once and loads later through renderCachedAd and requestBanner.
        if (request.isCached()) {
            requestBannerAd(request);
        } else {
            request.notifyWin();
        }
    }

    /**
     * Loads a banner and renders it as soon as it arrives, with no caching or bidding. The size
     * math matches requestBannerAd, without the load type or prime settings.
     */
    public void requestBanner(final AdRequest request, final AdContext adContext) {
        Activity activity = SdkManager.obtainInstance().getLastActivity();
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 11) + request.getCodeId());
        // 获取设备密度和配置类型
        AppContext.getInstance().getApplication().getResources().getDisplayMetrics();
        float density = AppContext.getInstance().getApplication().getResources().getDisplayMetrics().density;
        int layoutMode= StartupConfig.getInstance().getLayoutMode();
        Point point = new Point();
        // 获取设备的显示信息
        WindowManager windowManager = activity.getWindowManager();

        windowManager.getDefaultDisplay().getSize(point);
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 161) + point.x);
        // 设置广告宽度
        int adWidthDp;
        if (layoutMode == 0) {
            adWidthDp = point.x * 13 / 32;
            float adHeightDp = Math.round(point.x / 6.4f / 2);
            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 160));

        } else {
            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 161));
            adWidthDp = point.x;
            float adHeightDp = Math.round(adWidthDp / 6.4f);
        }
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 54) + adWidthDp );
        int adsize = dpToPx(adWidthDp);
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 38) + adsize);
        // 配置接收广告的参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.getCodeId()) // 设置广告位ID
                .setSupportDeepLink(true) // 支持deeplink点击跳转
                .setAdCount(1) // 请求广告数量为1
                .setExpressViewAcceptedSize(adsize, 55) // 设置期望个性化模板广告view的size,单位dp
                .setImageAcceptedSize(640, 100) // 期望模板广告view的size,单位px
                .build();

        // 创建TTAdNative对象
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication());
        // Errors here fail the request directly, unlike the reportLoadError calls in the preload
        // path.
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 253) + code  + StringDecryptKt.decryptString(new byte[]{}, 161)+ message);
                request.fail(String.valueOf(code), message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                request.markLoaded();
                // 广告加载成功
                TTNativeExpressAd  ttBannerViewAd =    ads.get(0);
                // The extra is copied only when the ad and its media extra info both exist and the
                // string is non-empty.
                if (ttBannerViewAd != null && ttBannerViewAd.getMediaExtraInfo() != null) {
                    if (!TextUtils.isEmpty((String) ttBannerViewAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 181)))) {
                        request.setExtra(StringDecryptKt.decryptString(new byte[]{}, 57),
                                (String) ttBannerViewAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 6)));

                    }
                }
                if(request.isCached()){
                    Inspent.tjEvent(request, ttBannerViewAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 118))+"");
                }else{
                    Inspent.tjEvent(request, request.getPlacementId()+"");
                }

                // The context is checked only after the load, so a loaded ad is discarded if the
                // context or its activity has gone.
                if (adContext == null  ||adContext.getActivity() == null) {

                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 131));
                    request.fail("", StringDecoder.decode(new byte[]{}, 187));
                    return;

                }
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 65));
                // The enabled flag is checked after loading too, so disabling ads stops the render
                // even for an ad that is already fetched.
                if (!AppContext.getInstance().isEnabled()) {
                    request.fail("", StringDecoder.decode(new byte[]{}, 33));
                    LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 108));
                    return;
                }

                // 显示广告
                if (request.getState() != AdRequest.STATE_CANCELLED) {
                    // Uses the same listener binding as the cached path, so a successful render
                    // records the view in adViews.
                    bindAdListeners(ttBannerViewAd, request, adContext);

                    // 渲染广告
                    ttBannerViewAd.render();
                }
            }
        });
    }

    /**
     * 竞价失败时上报并移除缓存的广告。
     */
    public void releaseAd(AdRequest request) {
        // Sends a loss report with the scaled-up price only for cached requests that still have a
        // stored ad.
        if (request.isCached()) {
            if(expressAds.get(request.getRequestId())!=null){
                expressAds.get(request.getRequestId()).loss((double) AdConfigHelper.scaleUp((Integer) expressAds.get(request.getRequestId()).getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 2))), StringDecryptKt.decryptString(new byte[]{}, 159), null);
            }

        }

        // The cache entry is removed in every case, whether or not a loss was reported.
        expressAds.remove(request.getRequestId());
    }

    /**
     * 销毁广告视图
     */
    public void destroyAd(AdRequest request) {
        // Detaches the view stored for this request before its map entries are cleared.
        ActivityUtils.removeView(adViews.get(request.getRequestId()));
        adViews.remove(request.getRequestId());
        expressAds.remove(request.getRequestId());
        // Releases the request last, after its view and ad entries are gone.
        request.release();
        // 打印日志
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 73));

    }


}
