/*
 * Loads one native GDT ad for a unit id and shows it in an overlay inflated on top of the current
 * activity, with a countdown view. The path runs loadAd, then initViews, then the SDK load, then
 * onADLoaded, then the image download, then showAd, which binds the ad to the views. The countdown
 * finishing, a tap on it, or any failed load step ends in reportResult. reportResult notifies the
 * AdRequest callback when one is set and always calls release, which removes the overlay.
 * Listeners share state through the fields, mainly rootLayout, exposed and unitId.
 */
package app.ads.nativead;

import app.image.ImageLoader2;
import app.toast.ActivityUtils;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import com.ixletro.ArcCountDownView;
import com.mqa.jdsjzh.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.u.boh.StringDecoder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生广告管理类
 */
public class NativeAdManager {

    // 原生广告容器
    private LinearLayout rootLayout;
    // 广告覆盖层
    private RelativeLayout overlayLayout;

    // 广告展示回调
    private AdRequest callback = null;
    // 加载中标志
    public boolean isLoading = false;
    // 是否已曝光
    private boolean exposed = false;
    //倒计时view
    private ArcCountDownView countDownView;
    //竖屏图片
    private ImageView portraitImage;
    //横屏图片
    private ImageView landscapeImage;
    //是否横屏
    private boolean landscape;
    //广告ID
    private String unitId;

    /**
     * Each constructor call overwrites this field, so getInstance returns the most recently
     * constructed manager.
     */
    private static NativeAdManager instance;

    public NativeAdManager() {
        instance = this;
    }

    /**
     * Creates a manager only when none has been constructed yet.
     */
    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    /**
     * 加载广告
     *
     * @param unitId       广告ID
     * @param appId        应用的ID
     * @param adSourceType 广告源
     */
    public void loadAd(String unitId, String appId, String adSourceType) {
        // Stays true until release clears it, which happens on every success or failure path
        // through reportResult.
        isLoading = true;
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[0], 195), StringDecoder.decode(new byte[0], 73));
        AdSdkInitializer.init(appId);
        // Inflates a fresh overlay before the request is sent, so countDownView already exists
        // when it is started below.
        initViews(AppContext.getInstance().currentActivity());
        this.unitId = unitId;
        // 加载
        new NativeUnifiedAD(AppContext.getInstance().getApplication(), unitId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                LogUtils.logDebug(StringDecoder.decode(new byte[0], 156), StringDecoder.decode(new byte[0], 243));
                // A null list, an empty list or a null first entry counts as a failure;
                // reportResult(false) also removes the overlay.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    reportResult(false);
                    return;
                }
                AdRequest.reportAction(StringDecoder.decode(new byte[0], 26), AdRequest.AdActionListenerTags.AD_RECEIVED, unitId);
                // 获取广告对象
                final NativeUnifiedADData data = list.get(0);
                String imageUrl;
                // Uses the main image URL first, then the first entry of the image list, and
                // otherwise treats the ad as unusable.
                if (data.getImgUrl() != null) {
                    imageUrl = data.getImgUrl();
                } else if (data.getImgList().size() > 0 && data.getImgList().get(0) != null) {
                    imageUrl = data.getImgList().get(0);
                } else {
                    LogUtils.debugTraced(StringDecoder.decode(new byte[0], 167), StringDecoder.decode(new byte[0], 35));
                    reportResult(false);
                    return;
                }
                ImageLoader2 imageLoader = ImageLoader2.getInstance();
                // The ad is shown only after its bitmap has downloaded; a failed download ends the
                // flow as a failure.
                imageLoader.loadImage(AppContext.getInstance().getApplication(), imageUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        LogUtils.debugTraced(StringDecoder.decode(new byte[0], 27), StringDecoder.decode(new byte[0], 58));
                        // With a callback set the event goes to it; otherwise it is reported
                        // through AdRequest.reportAction with the unit id. Later ad events follow
                        // the same pattern.
                        if (callback != null) {
                            callback.onAdLoaded();
                        } else {
                            AdRequest.reportAction(StringDecoder.decode(new byte[0], 213), AdRequest.AdActionListenerTags.AD_READY, unitId);
                        }
                        showAd(data, bitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String msg) {
                        LogUtils.debug(StringDecryptKt.decryptString(new byte[0], 140), StringDecryptKt.decryptString(new byte[0], 129));
                        reportResult(false);
                    }
                });
            }

            @Override
            public void onNoAD(AdError error) {
                // Joins the SDK error code and error message into one log line.
                String msg = StringDecryptKt.decryptString(new byte[0], 115) + error.getErrorCode() + StringDecryptKt.decryptString(new byte[0], 61) + error.getErrorMsg();
                LogUtils.debug(StringDecryptKt.decryptString(new byte[0], 58), msg);
                if (callback != null) {
                    callback.onLoadError(error.getErrorCode() + "", error.getErrorMsg());
                } else {
                    AdRequest.reportAction(StringDecryptKt.decryptString(new byte[0], 227), AdRequest.AdActionListenerTags.AD_NO_FILL, unitId);
                }
                reportResult(false);
            }
        }).loadData(1);
        // The countdown runs while the request and image download are pending; showAd starts it
        // again once the bitmap is ready.
        countDownView.start();
        countDownView.bringToFront();
    }


    /**
     * 显示广告
     */
    private void showAd(NativeUnifiedADData data, Bitmap bitmap) {
        // rootLayout is null if release already ran, for example because the countdown finished or
        // was tapped before the image arrived, so there is nothing left to draw into.
        if (rootLayout == null) {
            return;
        }
        countDownView.start();
        countDownView.bringToFront();
        LogUtils.debugTraced(StringDecoder.decode(new byte[0], 41), StringDecoder.decode(new byte[0], 30) + landscape);
        //横屏 或 竖屏
        if (landscape) {
            landscapeImage.setImageBitmap(bitmap);
        } else {
            portraitImage.setImageBitmap(bitmap);
        }
        // INVISIBLE hides the overlay but keeps its space in the layout.
        overlayLayout.setVisibility(View.INVISIBLE);

        // 广告曝光点击区域
        List<View> clickableViews = new ArrayList<>();
        // The ad container, both image views and the button container are all registered as
        // clickable areas for the SDK.
        NativeAdContainer nativeAdRootView = rootLayout.findViewById(R.id.pkt);
        clickableViews.add(nativeAdRootView);
        clickableViews.add(landscapeImage);
        clickableViews.add(portraitImage);
        RelativeLayout buttonContainer = rootLayout.findViewById(R.id.t5g);
        clickableViews.add(buttonContainer);
        if (callback != null) {
            callback.onShow();
        }

        // 通知sdk进行渲染
        data.bindAdToView(AppContext.getInstance().currentActivity(), nativeAdRootView, null, clickableViews);

        // Clicks, exposures and display errors come from the SDK through this listener after
        // bindAdToView.
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                if (callback != null) {
                    callback.onAdClick();
                } else {
                    AdRequest.reportAction(StringDecryptKt.decryptString(new byte[0], 97), AdRequest.AdActionListenerTags.AD_CLICKED, unitId);
                }
            }

            @Override
            public void onADError(AdError error) {
                if (callback != null) {
                    callback.onShowError(error.getErrorCode() + "", error.getErrorMsg());
                }
            }

            @Override
            public void onADExposed() {
                // Records that the SDK counted an exposure; a tap on the countdown uses this flag
                // to choose between the success and failure reports.
                exposed = true;
                if (callback != null) {
                    callback.onAdExposure();
                } else {
                    AdRequest.reportAction(StringDecryptKt.decryptString(new byte[0], 75), AdRequest.AdActionListenerTags.AD_EXPOSED, unitId);
                }
            }

            @Override
            public void onADStatusChanged() {
            }
        });
    }

    /**
     * A tap on the countdown ends the ad early. It reports success only if the exposure callback
     * has already fired.
     */
    private void bindClickListener() {  // 点击绑定 通过对 倒计时view  控件的点击事件 触发 上报
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportResult(exposed);
            }
        });
    }

    /**
     * On success it sends finishExposure and resets exposed for the next ad. Otherwise it sends
     * onShowError with empty code and message. Both cases then send onAdClose, and release runs
     * even when no callback is set.
     */
    private void reportResult(boolean success) {
        if (callback != null) {
            // 是否展示的
            if (success) {
                callback.finishExposure();
                exposed = false;
            } else {
                callback.onShowError("", "");
            }
            callback.onAdClose();
        }
        release();
    }


    /**
     * 所有view初始化
     */
    private void initViews(Activity activity) {
        // The orientation is fixed here for the whole ad and decides which image view showAd
        // fills.
        landscape = ActivityUtils.isLandscape(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        rootLayout = (LinearLayout) layoutInflater.inflate(R.layout.native_ad, null);
        // addContentView places the overlay above the activity's existing content, filling the
        // screen in both directions.
        activity.addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 获取各个View
        overlayLayout = rootLayout.findViewById(R.id.overlay);

        countDownView = rootLayout.findViewById(R.id.ltg);
        portraitImage = rootLayout.findViewById(R.id.xm3);
        landscapeImage = rootLayout.findViewById(R.id.l74);
        countDownView.setCountDownTimerListener(new ArcCountDownView.StateListener() {
            @Override
            public void onStart() {
                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 215), StringDecryptKt.decryptString(new byte[0], 188));
            }

            @Override
            public void onFinish() {
                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 233), StringDecryptKt.decryptString(new byte[0], 92));
                // The countdown ending counts as success whether or not an exposure was reported.
                reportResult(true);
            }
        });
        bindClickListener();
    }


    /**
     * 释放广告组件
     */
    public void release() {
        // Clears only the loading flag and the root layout. The other view fields still point at
        // the removed views until the next initViews replaces them.
        isLoading = false;
        ActivityUtils.removeFromParent(rootLayout);
        rootLayout = null;
    }

}
