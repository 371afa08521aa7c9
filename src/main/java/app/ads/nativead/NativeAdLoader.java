package app.ads.nativead;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.cover.load.AdConfigHelper;
import ads.view.AdDataBase;
import ads.view.NativeAdData;
import ads.view.ViewBinder;
import app.image.ImageLoader2;
import app.plugin.ReportSender;
import app.util.BitmapHelper;
import app.util.LogUtils;
import app.eventlog.config.SdkManager;
import app.ui.ad.ImageIds;
import app.ui.ad.NativeAdHelper;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mqa.jdsjzh.R;
import com.overlay.widget.OverlayView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 优量汇 (GDT) 原生广告加载器。
 */
public class NativeAdLoader {

    private final SparseArray<NativeUnifiedADData> pendingAds = new SparseArray<>();
    private float aspectRatio = 1.0f;
    private String logTag = StringDecoder.decode(new byte[]{}, 175);

    /**
     * 将 Bitmap 所有像素的 alpha 设为给定百分比。
     *
     * @param source  源 Bitmap
     * @param percent alpha 百分比（0-100）
     * @return 新生成的 Bitmap
     */
    public static Bitmap applyAlpha(Bitmap source, int percent) {
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        int val = (percent * 255) / 100;
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] & 0x00ffffff) | (val << 24);
        }
        return Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * 遍历 View 树查找 {@link MediaView} 实例。
     */
    private MediaView findMediaView(View root) {
        List<View> queue = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.remove(0);
            if (view instanceof MediaView) {
                return (MediaView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    /**
     * 将 ads 数据渲染到 root ViewGroup，包裹一个 {@link NativeAdContainer}。
     *
     * @param root      数据绑定的目标 View
     * @param views     收集到的不可点击子 View 列表
     * @param data      优量汇广告数据
     * @param request   广告请求
     * @param adData    广告数据包装
     */
    private void wrapInContainer(ViewGroup root, List<View> views, NativeUnifiedADData data, AdRequest request, NativeAdData adData) {
        ViewGroup.LayoutParams params = root.getLayoutParams();
        NativeAdContainer container = new NativeAdContainer(AppContext.getInstance().getApplication());
        FrameLayout.LayoutParams finalParams = new FrameLayout.LayoutParams(params.width, params.height);
        container.setLayoutParams(finalParams);
        pendingAds.remove(request.getRequestId());
        views.clear();
        // 子 View 被移走后下一个总在下标 0
        for (int idx = 0; root.getChildCount() > 0; idx++) {
            View child = root.getChildAt(0);
            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            root.removeView(child);
            container.addView(child, idx, childParams);
            if (!(child instanceof OverlayView) && !(child instanceof GifImageView)) {
                if (!child.isClickable()) {
                    views.add(child);
                }
            }
        }
        root.addView(container);
        String logoStyle = request.getExtra(StringDecoder.decrypt(new byte[]{}, 9));
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decrypt(new byte[]{}, 103) + request.getExtra(StringDecoder.decrypt(new byte[]{}, 9)));
        if (request.getExtra(StringDecoder.decrypt(new byte[]{}, 206)).equals(StringDecoder.decrypt(new byte[]{}, 16))
                && request.getExtra(StringDecoder.decrypt(new byte[]{}, 18)).equals(StringDecoder.decode(new byte[]{}, 171)) && TextUtils.isEmpty(logoStyle)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                            DisplayMetrics dm = AppContext.getInstance().getApplication().getResources().getDisplayMetrics();
                            int adSize;
                            if (request.getExtraInt(StringDecoder.decrypt(new byte[]{}, 200)) > 0) {
                                adSize = request.getExtraInt(StringDecoder.decrypt(new byte[]{}, 70));
                            } else {
                                adSize = Math.min(dm.widthPixels, dm.heightPixels);
                            }
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                            lp.setMargins(0, 0, 0, (adSize * 3) / 16);
                            child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }
        if (request.getExtra(StringDecoder.decode(new byte[]{}, 233)).equals(StringDecoder.decrypt(new byte[]{}, 32))
                && request.getExtra(StringDecoder.decode(new byte[]{}, 132)).equals(StringDecoder.decrypt(new byte[]{}, 220)) && TextUtils.isEmpty(logoStyle)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 36));
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                            LogUtils.logDebug(StringDecoder.decrypt(new byte[]{}, 215), StringDecoder.decrypt(new byte[]{}, 199));
                            DisplayMetrics dm = AppContext.getInstance().getApplication().getResources().getDisplayMetrics();
                            int adSize;
                            if (request.getExtraInt(StringDecoder.decode(new byte[]{}, 41)) > 0) {
                                adSize = request.getExtraInt(StringDecoder.decode(new byte[]{}, 72));
                            } else {
                                adSize = Math.min(dm.widthPixels, dm.heightPixels);
                            }
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                            lp.setMargins(0, 0, adSize / 40, (adSize * 9) / 40);
                            child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }
        if (request.getExtra(StringDecoder.decrypt(new byte[]{}, 135)).equals(StringDecoder.decrypt(new byte[]{}, 51))
                && request.getExtra(StringDecoder.decode(new byte[]{}, 159)).equals(StringDecoder.decode(new byte[]{}, 49)) && TextUtils.isEmpty(logoStyle)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                            lp.setMargins(0, 0, 0, (container.getHeight() * 5) / 64);
                            child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }
        if (request.getExtra(StringDecoder.decode(new byte[]{}, 5)).equals(StringDecoder.decrypt(new byte[]{}, 99)) && TextUtils.isEmpty(logoStyle)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View mediaView = container.findViewById(R.id.yvb);
                    ViewGroup layoutMarqueeLink = container.findViewById(R.id.g1a);
                    if (mediaView != null) {
                        mediaView.setVisibility(View.INVISIBLE);
                    }
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                            if (child.getParent() != null) {
                                ((ViewGroup) child.getParent()).removeView(child);
                            }
                            child.setLayoutParams(lp);
                            layoutMarqueeLink.addView(child, lp);
                        }
                    }
                }
            });
        }
        data.bindAdToView(root.getContext(), container, null, views);
        if (data.getAdPatternType() == 2) {
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayMuted(!request.getType().equals(StringDecoder.decode(new byte[]{}, 15)));
            builder.setDetailPageMuted(true);
            builder.setAutoPlayPolicy(0x1);
            builder.setEnableDetailPage(false);
            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(true);
            data.bindMediaView(findMediaView(root), builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    String msg = StringDecoder.decode(new byte[]{}, 0) + request.getRequestId();
                    LogUtils.debugTraced(StringDecoder.decrypt(new byte[]{}, 242), msg);
                    request.onVideoClick();
                }

                @Override
                public void onVideoCompleted() {
                    String msg = StringDecoder.decrypt(new byte[]{}, 165) + request.getRequestId();
                    LogUtils.debugTraced(StringDecoder.decrypt(new byte[]{}, 251), msg);
                    if (adData.getMediaListener() != null) {
                        adData.getMediaListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    String msg = StringDecoder.decrypt(new byte[]{}, 210) + request.getRequestId() + StringDecoder.decode(new byte[]{}, 69) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, 160) + error.getErrorMsg();
                    LogUtils.debugTraced(StringDecoder.decrypt(new byte[]{}, 98), msg);
                }

                @Override
                public void onVideoInit() {
                    String msg = StringDecoder.decode(new byte[]{}, 60) + request.getRequestId();
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 25), msg);
                }

                @Override
                public void onVideoLoaded(int duration) {
                    String msg = StringDecoder.decrypt(new byte[]{}, 148) + duration;
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 156), msg);
                }

                @Override
                public void onVideoLoading() {
                    String msg = StringDecoder.decrypt(new byte[]{}, 91) + request.getRequestId();
                    LogUtils.debugTraced(StringDecoder.decrypt(new byte[]{}, 143), msg);
                }

                @Override
                public void onVideoPause() {
                    String msg = StringDecoder.decode(new byte[]{}, 94) + request.getRequestId();
                    LogUtils.debugTraced(StringDecoder.decrypt(new byte[]{}, 172), msg);
                    if (adData.getMediaListener() != null) {
                        adData.getMediaListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoReady() {
                    String msg = StringDecoder.decrypt(new byte[]{}, 96) + request.getRequestId();
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 40), msg);
                    if (adData.getMediaListener() != null) {
                        adData.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoResume() {
                    String msg = StringDecoder.decode(new byte[]{}, 208) + request.getRequestId();
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 178), msg);
                }

                @Override
                public void onVideoStart() {
                    String msg = StringDecoder.decrypt(new byte[]{}, 23) + request.getRequestId();
                    LogUtils.debugTraced(StringDecoder.decrypt(new byte[]{}, 208), msg);
                    if (adData.getMediaListener() != null) {
                        adData.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoStop() {
                    String msg = StringDecoder.decode(new byte[]{}, 181) + request.getRequestId();
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 107), msg);
                }
            });
            data.startVideo();
        }
    }

    /**
     * 处理优量汇广告的应用状态变化（安装/下载进度回调）。
     */
    private void handleAppStatus(NativeUnifiedADData unifiedAD, NativeAdData data) {
        if (unifiedAD == null) {
            return;
        }
        switch (unifiedAD.getAppStatus()) {
            case 1:
                if (data != null && data.getDownloadListener() != null) {
                    data.getDownloadListener().onDownloadStart();
                }
                return;
            case 4:
                if (data != null && data.getDownloadListener() != null) {
                    data.getDownloadListener().onDownloadProgress(unifiedAD.getProgress());
                }
                return;
            case 8:
                if (data != null && data.getDownloadListener() != null) {
                    data.getDownloadListener().onDownloadFinish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * 释放广告实例。若为 bidding 广告且尚未被消费，发送 loss 通知。
     */
    public void clearTimeOutAd(AdRequest request) {
        if (request != null) {
            if (request.isBidding() && pendingAds.get(request.getRequestId()) != null) {
                pendingAds.get(request.getRequestId()).sendLossNotification(AdConfigHelper.scaleUp(pendingAds.get(request.getRequestId()).getECPM()), 1, StringDecoder.decrypt(new byte[]{}, 238));
            }
            pendingAds.remove(request.getRequestId());
        }
    }

    /**
     * 检查应用包名是否已安装。
     */
    public boolean isAppInstalled(String appName) {
        if (TextUtils.isEmpty(appName)) {
            return false;
        }
        if (ReportSender.permissionCallback != null && StatsUploader.seenKeys.containsKey(appName)) {
            String packageName = StatsUploader.seenKeys.get(appName);
            String msg = StringDecoder.decode(new byte[]{}, 93) + packageName;
            LogUtils.debugTraced(StringDecoder.decrypt(new byte[]{}, 88), msg);
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }
            if (ReportSender.permissionCallback != null) {
                return ReportSender.permissionCallback.isInstalled(packageName);
            }
            return false;
        }
        LogUtils.debugTraced(StringDecoder.decrypt(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 184));
        return false;
    }

    /**
     * 恢复广告（调用 request.resume）。
     */
    public void resumeAd(AdRequest request) {
        request.resume();
    }

    /**
     * 加载优量汇原生广告。
     */
    public void loadAd(AdRequest request) {
        String msg = StringDecoder.decode(new byte[]{}, 227) + request.getPlacementId();
        LogUtils.logDebug(StringDecoder.decrypt(new byte[]{}, 161), msg);
        NativeUnifiedAD nativeAd = new NativeUnifiedAD(AppContext.getInstance().getApplication(), request.getPlacementId(), new NativeUnifiedListener(this, request));
        nativeAd.setMinVideoDuration(5);
        nativeAd.setMaxVideoDuration(60);
        nativeAd.loadData(1);
    }

    /**
     * 优量汇原生广告加载监听。
     */
    static class NativeUnifiedListener implements NativeADUnifiedListener {

        private final NativeAdLoader loader;
        private final AdRequest request;

        NativeUnifiedListener(NativeAdLoader loader, AdRequest request) {
            this.loader = loader;
            this.request = request;
        }

        public void onADLoaded(List<NativeUnifiedADData> ads) {
            request.onAdLoaded();
            String msg = request.getAdType() + StringDecoder.decode(new byte[]{}, 116);
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 162), msg);
            if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                LogUtils.logDebug(StringDecoder.decrypt(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 85));
                request.notifyError("", StringDecoder.decode(new byte[]{}, 58));
                return;
            }
            NativeUnifiedADData data = ads.get(0);
            if (data != null && data.getExtraInfo() != null && !TextUtils.isEmpty((String) data.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 162)))) {
                request.putExtra(StringDecoder.decode(new byte[]{}, 97), (String) data.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 52)));
            }
            if (data != null) {
                String url = data.getApkInfoUrl();
                String msg2 = StringDecoder.decrypt(new byte[]{}, 26) + url;
                LogUtils.debugTraced(StringDecoder.decrypt(new byte[]{}, 85), msg2);
                StatsUploader.recordEvent(request, url, request.isBidding() ? data.getECPM() + "" : request.getFallbackEcpm() + "");
            }
            loader.pendingAds.put(request.getRequestId(), data);
            NativeAdData nativeAdData = new NativeAdData(AppContext.getInstance().getApplication(), request);
            nativeAdData.setData(data);
            nativeAdData.setTitle(data.getTitle());
            nativeAdData.setDesc(data.getDesc());
            nativeAdData.setButtonText(data.isAppAd() ? StringDecoder.decrypt(new byte[]{}, 226) : StringDecoder.decode(new byte[]{}, 59));
            nativeAdData.setLogoBitmap(applyAlpha(BitmapHelper.decodeRawResource(SdkManager.obtainInstance().getContext().getResources(), ImageIds.logoIcon), 1));
            NativeAdHelper.applyPictureSize(nativeAdData, data);
            String imageUrl = data.getIconUrl();
            if (imageUrl == null) {
                imageUrl = data.getImgUrl();
            }
            if (imageUrl == null && data.getImgList() != null && data.getImgList().size() > 0) {
                imageUrl = data.getImgList().get(0);
            }
            if (imageUrl != null) {
                nativeAdData.setIconUrl(imageUrl);
            }
            int adPatternType = data.getAdPatternType();
            String imageUrl2 = data.getImgUrl();
            if (imageUrl2 == null && data.getImgList() != null && data.getImgList().size() > 0) {
                imageUrl2 = data.getImgList().get(0);
            }
            if (imageUrl2 != null && loader.aspectRatio == 1.0f) {
                ImageLoader2.getInstance().loadImage(AppContext.getInstance().getApplication(), imageUrl2, new ImageLoadListener(this));
            }
            switch (adPatternType) {
                case 2:
                    LogUtils.logDebug(StringDecoder.decrypt(new byte[]{}, 89), StringDecoder.decrypt(new byte[]{}, 206));
                    if (imageUrl2 != null) {
                        List<String> urls = new ArrayList<>();
                        urls.add(imageUrl2);
                        nativeAdData.addImages(urls);
                        nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 73));
                        data.pauseVideo();
                        FrameLayout mediaContainer = new NativeAdContainer(AppContext.getInstance().getApplication());
                        mediaContainer.addView(new MediaView(AppContext.getInstance().getApplication()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        nativeAdData.setMediaView(mediaContainer);
                        break;
                    } else {
                        request.notifyError("", StringDecoder.decode(new byte[]{}, 241));
                        return;
                    }
                case 3:
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 43), StringDecoder.decrypt(new byte[]{}, 5));
                    if (data.getImgList() != null && data.getImgList().size() > 0) {
                        nativeAdData.addImages(data.getImgList());
                        nativeAdData.setRenderType(StringDecoder.decrypt(new byte[]{}, 17));
                        break;
                    } else {
                        request.notifyError("", StringDecoder.decode(new byte[]{}, 87));
                        return;
                    }
                case 1:
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 148));
                case 4:
                    LogUtils.logDebug(StringDecoder.decrypt(new byte[]{}, 43), StringDecoder.decrypt(new byte[]{}, 151));
                    if (imageUrl2 == null) {
                        request.notifyError("", StringDecoder.decrypt(new byte[]{}, 198));
                        return;
                    }
                    List<String> urls = new ArrayList<>();
                    urls.add(imageUrl2);
                    nativeAdData.addImages(urls);
                    nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 27));
                    break;
                default:
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decrypt(new byte[]{}, 208));
                    request.notifyError("", StringDecoder.decode(new byte[]{}, 77));
                    return;
            }
            NativeAdHelper.bindUnifiedAd(nativeAdData, data);
            nativeAdData.setRegisterViewListener(new AdRegisterListener(this, data, nativeAdData));
            request.setCloseListener(new AdRequest.AdCloseListener() {
                @Override
                public void nativeClose() {
                    data.destroy();
                    LogUtils.logDebug(StringDecoder.decrypt(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 92));
                }
            });
            if (!request.isBidding()) {
                request.notifyAdReady(nativeAdData);
                return;
            }
            request.setBiddingListener(new NativeBidCallback(this, nativeAdData, data));
            if (data.getECPM() != -1) {
                request.setBidPrice(data.getECPM());
            } else {
                request.notifyError("", StringDecoder.decrypt(new byte[]{}, 96));
            }
        }

        public void onNoAD(AdError error) {
            String msg = StringDecoder.decrypt(new byte[]{}, 172) + error.getErrorCode() + StringDecoder.decrypt(new byte[]{}, 25) + error.getErrorMsg();
            LogUtils.debug(StringDecoder.decrypt(new byte[]{}, 252), msg);
            request.notifyError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
        }
    }

    /**
     * 优量汇原生广告竞价回调。
     */
    static class NativeBidCallback implements AdRequest.BiddingListener {

        private final NativeUnifiedListener listener;
        private final NativeAdData adData;
        private final NativeUnifiedADData nativeData;

        NativeBidCallback(NativeUnifiedListener listener, NativeAdData adData, NativeUnifiedADData nativeData) {
            this.listener = listener;
            this.adData = adData;
            this.nativeData = nativeData;
        }

        @Override
        public void onWin() {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 238));
            listener.request.notifyAdReady(adData);
        }

        @Override
        public void onFail() {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 36));
            nativeData.sendLossNotification(AdConfigHelper.scaleUp(nativeData.getECPM()), 1, StringDecoder.decrypt(new byte[]{}, 121));
            listener.loader.pendingAds.remove(listener.request.getRequestId());
        }
    }

    /**
     * 优量汇广告视图注册监听。
     */
    static class AdRegisterListener implements AdDataBase.RegisterViewListener {

        private final NativeUnifiedListener listener;
        private final NativeUnifiedADData nativeData;
        private final NativeAdData adData;

        AdRegisterListener(NativeUnifiedListener listener, NativeUnifiedADData nativeData, NativeAdData adData) {
            this.listener = listener;
            this.nativeData = nativeData;
            this.adData = adData;
        }

        @Override
        public void registerAd(ViewBinder binder, final List<View> views, FrameLayout.LayoutParams params) {
            final View view = binder.getRootView();
            LogUtils.logDebug(StringDecoder.decrypt(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 215));
            if (listener.request.isBidding()) {
                nativeData.sendWinNotification(nativeData.getECPM());
            }
            nativeData.setNativeAdEventListener(new AdEventListener(this, views));
            if ((ViewGroup) view.getParent() == null) {
                view.postDelayed(new RetryAddViewTask(this, view, views), 0xc8L);
            } else {
                listener.loader.wrapInContainer((ViewGroup) view, views, nativeData, listener.request, adData);
            }
        }

        /**
         * 重试添加容器 View 的延迟任务。
         */
        static class RetryAddViewTask implements Runnable {

            private final AdRegisterListener registerListener;
            private final View view;
            private final List views;

            RetryAddViewTask(AdRegisterListener registerListener, View view, List list) {
                this.registerListener = registerListener;
                this.view = view;
                this.views = list;
            }

            @Override
            public void run() {
                if ((ViewGroup) view.getParent() != null) {
                    registerListener.listener.loader.wrapInContainer((ViewGroup) view, views, registerListener.nativeData, registerListener.listener.request, registerListener.adData);
                    return;
                }
                try {
                    throw new Exception(StringDecoder.decrypt(new byte[]{}, 26));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 优量汇原生广告事件监听（曝光、点击、状态变化）。
         */
        static class AdEventListener extends NativeADEventListenerWithClickInfo {

            private final AdRegisterListener registerListener;
            private final List views;

            AdEventListener(AdRegisterListener registerListener, List list) {
                this.registerListener = registerListener;
                this.views = list;
            }

            @Override
            public void onADExposed() {
                String msg;
                String tag;
                if (registerListener.listener.request.getAdType().equals(StringDecoder.decode(new byte[]{}, 206))) {
                    registerListener.nativeData.setVideoMute(false);
                    msg = StringDecoder.decrypt(new byte[]{}, 149) + registerListener.listener.request.getRequestId() + StringDecoder.decode(new byte[]{}, 132) + registerListener.nativeData.getDesc();
                    tag = StringDecoder.decode(new byte[]{}, 157);
                } else {
                    registerListener.nativeData.setVideoMute(true);
                    msg = StringDecoder.decode(new byte[]{}, 226) + registerListener.listener.request.getRequestId() + StringDecoder.decrypt(new byte[]{}, 214) + registerListener.nativeData.getDesc();
                    tag = StringDecoder.decode(new byte[]{}, 164);
                }
                LogUtils.debugTraced(tag, msg);
                registerListener.listener.request.onExposed();
                StatsUploader.flushRecords(registerListener.listener.request);
                String url = registerListener.nativeData.getApkInfoUrl();
                if (ReportSender.permissionCallback != null) {
                    String msg2 = StringDecoder.decrypt(new byte[]{}, 125) + url;
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 52), msg2);
                    boolean validUrl = !TextUtils.isEmpty(url);
                    String msg3 = validUrl + StringDecoder.decrypt(new byte[]{}, 73) + registerListener.listener.loader.isAppInstalled(StatsUploader.extractHost(url));
                    LogUtils.logDebug(StringDecoder.decrypt(new byte[]{}, 154), msg3);
                    boolean isInstalled = registerListener.listener.loader.isAppInstalled(StatsUploader.extractHost(url));
                    if (ReportSender.permissionCallback.checkPermission(registerListener.listener.request.getAppPackage(), registerListener.listener.request.getAppName(), false, validUrl, isInstalled)) {
                        if (this.views.size() != 0) {
                            ReportSender.permissionCallback.reportImpression((View) this.views.get(0), registerListener.listener.request.getRequestId(), registerListener.listener.request.getAppPackage(), registerListener.listener.request.getAppName());
                        }
                        registerListener.listener.request.setExposureReported(true);
                    }
                    return;
                }
                registerListener.listener.request.setExposureReported(false);
            }

            @Override
            public void onADClicked(View view) {
                if (this.views.size() != 0) {
                    View btn = (View) this.views.get(0);
                    if (btn != null) {
                        btn.setTag(StringDecoder.decode(new byte[]{}, 110));
                    }
                }
                if (registerListener.adData.getActionTracker() != null) {
                    boolean isDownload = registerListener.adData.getActionTracker().isInstalled();
                    String msg;
                    String tag;
                    if (isDownload) {
                        registerListener.adData.getActionTracker().trackEvent(StringDecoder.decrypt(new byte[]{}, 174), StringDecoder.decrypt(new byte[]{}, 136));
                        msg = registerListener.listener.loader.logTag + StringDecoder.decode(new byte[]{}, 165);
                        tag = StringDecoder.decode(new byte[]{}, 74);
                    } else {
                        registerListener.adData.getActionTracker().trackEvent(StringDecoder.decrypt(new byte[]{}, 8), StringDecoder.decrypt(new byte[]{}, 57));
                        msg = registerListener.listener.loader.logTag + StringDecoder.decode(new byte[]{}, 205);
                        tag = StringDecoder.decode(new byte[]{}, 25);
                    }
                    LogUtils.logDebug(tag, msg);
                    registerListener.adData.getActionTracker().report();
                    return;
                }
                String msg2 = registerListener.listener.loader.logTag + StringDecoder.decrypt(new byte[]{}, 69);
                LogUtils.logDebug(StringDecoder.decrypt(new byte[]{}, 148), msg2);
            }

            @Override
            public void onADError(AdError error) {
                String msg = StringDecoder.decrypt(new byte[]{}, 155) + error.getErrorMsg();
                LogUtils.logDebug(StringDecoder.decrypt(new byte[]{}, 211), msg);
            }

            @Override
            public void onADStatusChanged() {
                registerListener.listener.loader.handleAppStatus(registerListener.nativeData, registerListener.adData);
            }
        }
    }

    /**
     * 图片加载回调，更新宽高比。
     */
    static class ImageLoadListener implements ImageLoader2.LoadCallback {

        private final NativeUnifiedListener listener;

        ImageLoadListener(NativeUnifiedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLoadFail(String url, String error) {
        }

        @Override
        public void onLoadSuccess(String url, Bitmap bitmap) {
            if (bitmap != null && bitmap.getWidth() != 0) {
                listener.loader.aspectRatio = (float) bitmap.getHeight() / bitmap.getWidth();
            }
        }
    }
}
