/*
 * Manages TTAdSdk native ads in SparseArrays keyed by AdRequest request id. loadNativeAd2 loads an
 * ad that NativeAdLoadListener renders at once, storing its wrapper in adLayouts; removeAd clears
 * that wrapper and turns enabled off so a later load result is dropped. loadFeedAd2 downloads a
 * feed ad's first image and stores ad and bitmap, and showNativeAd later hands both to
 * NativeFeedOverlay, so it shows nothing unless that download already finished for the same
 * request id. renderExpressAd draws an expressViews entry into an AdContainerView.
 */
package ad.fullscreen;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ads.view.AdContainerView;
import ads.view.NativeAdData;
import app.eventlog.config.SdkManager;
import app.toast.ActivityUtils;
import app.image.ImageLoader2;
import app.util.LogUtils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

// 原生广告管理
public class NativeAdManager {


    /**
     * Read and removed per request id by renderExpressAd.
     */
    public SparseArray<NativeAdData> expressViews = new SparseArray<>();
    /**
     * Height for renderExpressAd; until set, -1 is passed, the value of LayoutParams.MATCH_PARENT.
     */
    public int adHeight = -1;
    /**
     * renderExpressAd renders at 80 percent of this width, e.g. 1080 gives 864.
     */
    public int screenWidth;


    /**
     * Filled by loadFeedAd2 after its image loads, then read and removed by showNativeAd;
     * adBitmaps uses the same key.
     */
    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    public SparseArray<Bitmap> adBitmaps = new SparseArray<>();
    /**
     * Set true by loadNativeAd2 and false by removeAd; NativeAdLoadListener checks it before
     * rendering.
     */
    public boolean enabled = true;

    public SparseArray<FrameLayout> adLayouts = new SparseArray<>();


    /**
     * These static accessors give other classes raw access to the manager's maps and flag.
     */
    public static SparseArray getAdBitmaps(NativeAdManager manager) {
        return manager.adBitmaps;
    }

    public static boolean isEnabled(NativeAdManager manager) {
        return manager.enabled;
    }

    public static SparseArray getLayouts(NativeAdManager manager) {
        return manager.adLayouts;
    }

    public static SparseArray getNativeAds(NativeAdManager manager) {
        return manager.nativeAds;
    }

    /**
     * 移除广告
     *
     * @param adData
     */
    public void removeAd(AdRequest adData) {
        // Finishes the request first, then clears and recycles its wrapper if one was stored;
        // removing an absent key does nothing.
        adData.finish();

        FrameLayout frameLayout = adLayouts.get(adData.getRequestId());
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            ActivityUtils.recycleView(frameLayout);
        }
        adLayouts.remove(adData.getRequestId());

        // The flag is manager-wide, so any native load still pending on this manager skips
        // rendering until loadNativeAd2 runs again.
        NativeAdManager.this.enabled = false;

    }

    /**
     * 释放广告
     *
     * @param adData
     */
    public void releaseAd(AdRequest adData) {
        adData.release();
    }

    /**
     * 渲染原生模板广告
     *
     * @param adData
     * @param context
     */
    public void renderExpressAd(final AdRequest adData, AdContext context) {

        // The entry is removed before any check, so each stored NativeAdData is rendered at most
        // once, even when this call fails.
        final NativeAdData ad = expressViews.get(adData.getRequestId());
        expressViews.remove(adData.getRequestId());
        if (ad == null) {
            adData.onError("", StringDecoder.decrypt(new byte[]{}, 247));
            return;
        }

        // Both an AdContext and a last activity are required, because the container view is built
        // on that activity.
        if (context == null || SdkManager.obtainInstance().getLastActivity() == null) {
            adData.onError("", StringDecoder.decrypt(new byte[]{}, 146));
            return;
        }


        int w = (int) (screenWidth * 0.8);
        final AdContainerView adContainerView = new AdContainerView(SdkManager.obtainInstance().getLastActivity());
        adContainerView.renderView(ad, w, adHeight);
        adContainerView.setClickCloseListener(new AdContainerView.ClickCloseListener() {
            @Override
            public void onCloseClick() {
                // Closing reports show and then finish, the same pair destroyAd calls.
                adData.show();
                adData.finish();
            }
        });

        List<View> clickView = new ArrayList<>();
        clickView.add(adContainerView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, adHeight);
        layoutParams.gravity = Gravity.CENTER;
        ad.registerView(
                adContainerView,
                clickView,
                null
        );

    }

    // ======== 模板化 原生Feed 广告 ========

    public void loadNativeAd2(final AdRequest data, final AdContext context) {
        // Re-enables rendering, so a result arriving after an earlier removeAd is shown again.
        this.enabled = true;

        // Asks for one ad with deep link support and 690 by 690 images.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(data.getCodeId())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .build();

        TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication()).loadNativeAd(adSlot, new NativeAdLoadListener(this, data, context));
    }


    public void destroyAd(AdRequest data) {

        data.show();
        data.finish();

    }


    public void loadFeedAd2(final AdRequest data) {

        // Image size follows orientation: 1080 by 1920 in portrait, 1920 by 1080 otherwise.
        boolean isPortrait = ActivityUtils.isPortrait(AppContext.getInstance().getApplication());

        AdSlot adSlot = isPortrait ? new AdSlot.Builder()
                .setCodeId(data.getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build() : new AdSlot.Builder()
                .setCodeId(data.getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1920, 1080)
                .build();

        TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String s) {
                LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 45) + s);
                data.onFailed(String.valueOf(code), s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // onLoaded comes before the list check, so an empty result is reported as loaded
                // and then failed.
                data.onLoaded();
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 212));
                    data.onFailed("", StringDecoder.decrypt(new byte[]{}, 227));
                    return;
                }

                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 136));

                final TTNativeAd ad = list.get(0);

                // Only an ad whose first image has a URL goes on; that image is downloaded before
                // anything is stored, and a failed download fails the request.
                if (ad.getImageList() != null && ad .getImageList().size() > 0 && ad.getImageList().get(0).getImageUrl() != null) {
                    ImageLoader2.getInstance().loadImage(AppContext.getInstance().getApplication(), ad.getImageList().get(0).getImageUrl(), new ImageLoader2.LoadCallback() {
                        @Override
                        public void onLoadFail(String s, String s1) {
                            LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 78));
                            data.onFailed("", StringDecoder.decrypt(new byte[]{}, 57));
                        }

                        @Override
                        public void onLoadSuccess(String s, Bitmap bitmap) {
                            if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 51)))) {

                                String jsonStr = (String) ad.getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 190));

                                data.putExtra(StringDecoder.decode(new byte[]{}, 15), jsonStr);
                            }

                            // In debug mode the event is tagged with a media extra value,
                            // otherwise with the request's default tag.
                            if(data.isDebug()) {
                                Inspent.tjEvent(data, ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 208)) + "");
                            } else {
                                Inspent.tjEvent(data, data.getDefaultTag() + "");
                            }

                            data.release();

                            // Ad and bitmap are stored under the request id for showNativeAd to
                            // pick up.
                            nativeAds.put(data.getRequestId(), ad);
                            adBitmaps.put(data.getRequestId(), bitmap);

                        }
                    });
                } else {
                    data.onFailed("", StringDecoder.decrypt(new byte[]{}, 115));
                }
            }
        });

    }

    public void resumeAd(final AdRequest data) {
        // Reports show only if the overlay has shown an ad, then resets the overlay and finishes
        // the request in every case.
        if (NativeFeedOverlay.getInstance().adShown) {
            data.show();
        }

        NativeFeedOverlay.getInstance().reset();

        data.finish();
    }


    public void showNativeAd(final AdRequest data, final AdContext context) {
        // A missing context or activity fails the request and leaves the stored entries in place.
        if (context == null || context.getActivity() == null) {
            LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 48));
            data.onError("", StringDecoder.decode(new byte[]{}, 169));
            return;
        }

        // The overlay is shown only when both the ad and its bitmap are present.
        if (nativeAds.get(data.getRequestId()) != null) {
            if (adBitmaps.get(data.getRequestId()) != null) {
                NativeFeedOverlay.getInstance().show(context, nativeAds.get(data.getRequestId()), data, adBitmaps.get(data.getRequestId()));
            }
        }
        // Entries are removed whether or not the overlay was shown, so each loaded feed ad is used
        // once.
        nativeAds.remove(data.getRequestId());
        adBitmaps.remove(data.getRequestId());

    }

}
