/*
 * Shows a full-screen ad overlay on the most recent activity. There are two ways in: show binds a
 * native ad and bitmap that are already loaded, and loadFromParams builds the overlay, checks the
 * slot id and token, requests one feed ad, downloads its first image and then binds it. One shared
 * instance holds the overlay views, the current AdRequest and a shown flag. inflateOverlay must
 * run first, because bindAd does nothing while overlayView is null. Outcomes go to the AdRequest
 * when one is set and are otherwise broadcast through AdRequest.dispatchEvent with codeId, and
 * finish always ends with reset so a later inflate can succeed.
 */
package ad.fullscreen;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.config2.StartupConfig;
import app.eventlog.config.SdkManager;
import app.image.ImageLoader2;
import app.toast.ActivityUtils;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.mqa.jdsjzh.R;
import com.soldavia.countdown.CircleCountDownView;
import com.u.boh.StringDecoder;

import java.util.List;

import static com.ad.headline.HeadlineAdapter.TAG;

/**
 * @description: 原生信息流开屏/自定义开屏
 */
public class NativeFeedOverlay {

    /**
     * Set by the constructor, so each construction overwrites it and getInstance returns the
     * object built most recently; nothing here guards it against concurrent access.
     */
    public static NativeFeedOverlay instance = null;
    /**
     * Set in loadAd and sent with every dispatched event when no AdRequest is attached.
     */
    public String codeId;

    // view
    public RelativeLayout overlayView;
    /**
     * Holds the default view from StartupConfig; bindAd hides it once the ad image is in place.
     */
    public RelativeLayout contentLayout;
    public ImageView dismissIcon;
    public ImageView logoView;
    /**
     * Receives the bitmap in every case except a wide image on a portrait screen.
     */
    public ImageView portraitImage;
    /**
     * Used only on a portrait screen when the image is not taller than it is wide; bindAd sizes it
     * explicitly.
     */
    public ImageView landscapeImage;
    public ImageView adBadge;
    /**
     * When its timer finishes, the overlay closes as a success; when it is clicked, the overlay
     * closes with the current adShown value.
     */
    public CircleCountDownView countDownView = null;
    public ImageView appIcon;
    public TextView appName;

    // 是否竖屏
    public boolean portrait;

    // listener
    public AdRequest adRequest = null;
    /**
     * Set true by show, loadFromParams and handleShow, and cleared only by reset; a click on the
     * countdown reports success exactly when this is true.
     */
    public boolean adShown = false;

    // 单例模式
    public NativeFeedOverlay() {
        // Registers itself as the shared instance.
        instance = this;
    }

    public static NativeFeedOverlay getInstance() {
        if (instance == null) {
            new NativeFeedOverlay();
        }
        return instance;
    }


    // 使用已加载的广告和图片显示自定义开屏
    public void show(AdContext adContext, TTNativeAd ad, AdRequest adRequest, Bitmap bitmap) {
        // inflateOverlay returns false while an overlay already exists; the new request is then
        // failed and marked done at once instead of replacing the one on screen.
        if (inflateOverlay(SdkManager.obtainInstance().getLastActivity(), adContext)) {
            adShown = true;
            // Stored only after inflation succeeds, so a rejected request never displaces the
            // listener of the overlay already showing.
            this.adRequest = adRequest;

            bindAd(SdkManager.obtainInstance().getLastActivity(), ad, bitmap);
        } else {
            adRequest.onFail("", StringDecryptKt.decryptString(new byte[]{}, 59));
            adRequest.onDone();
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Detaches the overlay and stops the countdown; adRequest is left as is, so a later finish
        // can still reach it.
        adShown = false;
        ActivityUtils.removeView(overlayView);
        if (countDownView != null) {
            countDownView.cancel();
        }
        // Clearing overlayView is what lets the next inflateOverlay proceed and makes a late
        // bindAd return early; the other view fields keep their old references until the next
        // inflate.
        overlayView = null;
    }

    // 获取app的图标
    public final Bitmap getAppIcon(Activity activity) {
        //获取包管理器
        PackageManager mPm = null;
        ApplicationInfo info = null;
        try {
            //获取包管理器
            mPm = activity.getPackageManager();
            //获取app信息,其中0代表获取基础信息，还有其他的标识
            info = mPm.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        //根据包管理器去获取该应用的图标
        Drawable d = mPm.getApplicationIcon(info);

        // Adaptive icons (API 26 and up) are not BitmapDrawables, so they are drawn onto an
        // ARGB_8888 bitmap at their intrinsic size, e.g. a 108x108 icon yields a 108x108 bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && d instanceof AdaptiveIconDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
            return bitmap;
        } else {
            // Any other icon is expected to be a BitmapDrawable; a different drawable type would
            // fail this cast with ClassCastException.
            BitmapDrawable bd = (BitmapDrawable) d;
            return bd.getBitmap();
        }
    }



    // 初始化自定义布局，已存在时返回false
    public final boolean inflateOverlay(Activity lastActivity, AdContext adContext) {
        // Only one overlay exists at a time; callers treat false as busy.
        if (overlayView != null) {
            return false;
        }

        // Orientation is captured once here and later picks both the requested image size in
        // loadAd and the layout branch in bindAd.
        portrait = ActivityUtils.isPortrait(lastActivity);
        // Inflated without a parent; it is attached by one of the two branches below.
        overlayView = (RelativeLayout) lastActivity.getLayoutInflater().inflate(OverlayRes.layout.overlay, null);

        // With an AdContext the view is added through it under a key; otherwise it is attached
        // full screen (MATCH_PARENT both ways) to a layout looked up through AppContext.
        if (adContext != null) {
            adContext.addView(overlayView, StringDecoder.decryptString(new byte[]{}, 225));
        } else {
            // 在最上面添加一个view
            AppContext.getInstance().findLayout(StringDecoder.decryptString(new byte[]{}, 79)).addView(overlayView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        contentLayout = overlayView.findViewById(OverlayRes.id.content);

        // The default view fills the content area behind the ad until bindAd hides contentLayout.
        View defaultView = StartupConfig.getInstance().buildDefaultView(SdkManager.obtainInstance().getLastActivity(), false);
        LogUtils.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 108) + (overlayView == null) +
                StringDecoder.decryptString(new byte[]{}, 107) + (defaultView == null));
        contentLayout.addView(defaultView);

        dismissIcon = overlayView.findViewById(R.id.m6_);
        logoView = overlayView.findViewById(R.id.paw);
        countDownView = overlayView.findViewById(R.id.i8l);
        portraitImage = overlayView.findViewById(R.id.xm3);
        landscapeImage = overlayView.findViewById(R.id.l74);

        adBadge = overlayView.findViewById(R.id.l6_);
        appIcon = overlayView.findViewById(R.id.i_2);
        appName = overlayView.findViewById(R.id.bx0);

        // 注册监听
        countDownView.setCountDownTimerListener(new CircleCountDownView.CountDownListener() {
            // 倒计时结束，关闭广告
            @Override
            public void onFinish3() {
                // The timer ran out, so the overlay closes as a success whether or not an ad was
                // bound.
                LogUtils.debugTraced(TAG, StringDecryptKt.decryptString(new byte[]{}, 232));
                finish(true);
            }

            @Override
            public void onReset() {
                // A reset only logs and does not change the overlay.
                LogUtils.debugTraced(TAG, StringDecoder.decryptString(new byte[]{}, 48));
            }
        });

        // Must follow the findViewById calls, since it uses countDownView.
        setupClickListener();

        // 启动计时
        countDownView.start4();
        // The timer starts while still invisible, so it already runs during ad loading and can
        // close the overlay before any ad arrives; bindAd starts it again when content appears.
        countDownView.bringToFront();
        // 隐藏布局
        countDownView.setVisibility(View.INVISIBLE);
        // The logo, dismiss icon and countdown stay hidden until bindAd shows them with the ad.
        logoView.setVisibility(View.INVISIBLE);
        dismissIcon.setVisibility(View.INVISIBLE);

        return true;
    }


    // 结束广告， isSuccess=true 成功，false 失败
    public final void finish(boolean isSuccess) {
        // With a request, it reports onAccept or onFail and then always onDone; without one, only
        // a CLOSE event is sent, whatever isSuccess is.
        if (adRequest != null) {
            if (isSuccess) {
                // 成功
                adRequest.onAccept();
            } else {
                // 失败
                adRequest.onFail("", "");
            }
            adRequest.onDone();
        } else {
            AdRequest.dispatchEvent(StringDecryptKt.decryptString(new byte[]{}, 35), AdRequest.AdActionListenerTags.CLOSE, codeId);
        }
        // Reset runs last on every path, so listeners are notified while the overlay is still
        // attached.
        reset();
    }

    // 校验传入的参数是否合法
    public final boolean validateParams(String codeId, String token) {
        // A null or empty id or token fails; finish(false) has already reported and removed the
        // overlay before false is returned.
        if (codeId == null || codeId.length() == 0 || token == null || token.length() == 0) {
            finish(false);
            return false;
        }
        return true;
    }

    public final void loadAd(final Activity activity, String codeId) {
        // 广告位
        AdSlot.Builder builder = null;
        // A portrait screen asks for 1080x1920 images and a landscape one for 1920x1080; both
        // accept deep links.
        if (portrait) {
            builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920);
        } else {
            builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080);
        }

        // Only one ad is requested, and only the first result is used below.
        AdSlot adSlot = builder.setAdCount(1).build();
        // Stored before the request so that every callback's events carry this id.
        this.codeId = codeId;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.debug(TAG, StringDecoder.decryptString(new byte[]{}, 221) + message);
                // A load error closes the overlay as a failure.
                finish(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // The LOAD event is sent on every load callback, before the result is checked, and
                // whether or not an AdRequest is attached.
                AdRequest.dispatchEvent(StringDecoder.decryptString(new byte[]{}, 201), AdRequest.AdActionListenerTags.LOAD, codeId);

                // An empty list or a null first ad counts as a failure.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    LogUtils.debug(TAG, StringDecryptKt.decryptString(new byte[]{}, 6));
                    finish(false);
                    return;
                }
                LogUtils.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 169));
                // 加载成功
                final TTNativeAd ad = ads.get(0);
                // 没有可用的图片素材
                if (ad.getImageList() == null || ad.getImageList().size() <= 0 || ad.getImageList().get(0).getImageUrl() == null) {
                    // Without a usable image, a FAIL event is sent only when no AdRequest is
                    // attached, and the method returns without finishing; the overlay stays until
                    // the countdown or a click closes it.
                    if (adRequest == null) {
                        AdRequest.dispatchEvent(StringDecoder.decryptString(new byte[]{}, 110), AdRequest.AdActionListenerTags.FAIL, codeId);
                    }
                    return;
                }

                // The image download runs next, and the ad is bound only from its success
                // callback.
                loadImage(activity, ad);
            }
        });
    }

    public final void loadImage(final Activity activity, final TTNativeAd ad) {
        LogUtils.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 125));
        // Only the first image URL is downloaded, and it was checked non-null in loadAd.
        ImageLoader2.getInstance().loadImage(activity, ad.getImageList().get(0).getImageUrl(), new ImageLoader2.LoadCallback() {
            @Override
            public void onLoadFail(String imageUrl, String message) {
                LogUtils.debug(TAG, StringDecoder.decryptString(new byte[]{}, 110));
                // A failed download closes the overlay as a failure.
                finish(false);
            }

            @Override
            public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                // If the overlay was reset while the image loaded (for example, by the countdown),
                // bindAd returns without effect.
                bindAd(activity, ad, bitmap);
                LogUtils.logDebug(TAG, StringDecoder.decryptString(new byte[]{}, 208));
            }
        });
    }

    // 设置点击监听
    public final void setupClickListener() {
        // Clicking the countdown closes the overlay, reporting success only if adShown is set.
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(adShown);
            }
        });
    }

    public final void bindAd(Activity activity, TTNativeAd ad, Bitmap bitmap) {
        // Protects against binding after reset or before any inflate.
        if (overlayView == null) {
            return;
        }

        // The timer is started again here after already running since inflation.
        countDownView.start4();
        countDownView.bringToFront();
        // 加载内容
        if (portrait && bitmap.getHeight() <= bitmap.getWidth()) {
            overlayView.setBackgroundResource(R.drawable.nit);
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels * 9 / 10;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width * bitmap.getHeight() / bitmap.getWidth());
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            landscapeImage.setLayoutParams(params);
            landscapeImage.setImageBitmap(bitmap);
            adBadge.setVisibility(View.VISIBLE);
            appIcon.setImageBitmap(getAppIcon(activity));
            appName.setText(getAppName(activity));
        } else {
            portraitImage.setImageBitmap(bitmap);
        }

        // The default view is hidden only now, so it covers the screen for the whole load.
        contentLayout.setVisibility(View.INVISIBLE);

        // 显示
        logoView.setVisibility(View.VISIBLE);
        dismissIcon.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.VISIBLE);

        // 整个布局既是容器也是可点击的view
        ad.registerViewForInteraction(overlayView, overlayView, new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // Normal and creative clicks are reported the same way.
                handleClick(adRequest);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                handleClick(adRequest);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // The SDK's show callback sets adShown, so later countdown clicks report success.
                handleShow(adRequest);
                LogUtils.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 209));
            }
        });
    }

    // 获取app的名称
    public final String getAppName(Activity activity) {
        //获取包管理器
        PackageManager mPm = null;
        ApplicationInfo info = null;
        try {
            //获取包管理器
            mPm = activity.getPackageManager();
            //获取app信息,其中0代表获取基础信息，还有其他的标识
            info = mPm.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        //根据包管理器去获取该应用的名称
        return mPm.getApplicationLabel(info).toString();
    }

    public void loadFromParams(String codeId, String token, String docUrl) {
        LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 137), StringDecoder.decryptString(new byte[]{}, 155));

        // If an overlay already exists, the call is ignored without notifying anyone.
        if (inflateOverlay(SdkManager.obtainInstance().getLastActivity(), null)) {
            // adShown is set before any ad loads, so tapping the countdown during loading reports
            // success.
            adShown = true;
            LogUtils.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 249) + token + StringDecoder.decryptString(new byte[]{}, 139) + codeId);
            // validateParams has already closed the overlay on failure; this block additionally
            // notifies an AdRequest left from an earlier show.
            if (!validateParams(codeId, token)) {
                if (adRequest != null) {
                    adRequest.onFail("", StringDecoder.decryptString(new byte[]{}, 249));
                    adRequest.onDone();
                }
                return;
            }
            // The token is stored in AppContextHolder before the ad request starts.
            AppContextHolder.getInstance().setToken(token);
            loadAd(SdkManager.obtainInstance().getLastActivity(), codeId);
        }
    }

    /**
     * A click goes to AdRequest.onClick when a request is attached and otherwise becomes a CLICK
     * event with codeId.
     */
    public final void handleClick(AdRequest adRequest) {
        LogUtils.debugTraced(TAG, StringDecryptKt.decryptString(new byte[]{}, 177));
        if (adRequest != null) {
            adRequest.onClick();
        } else {
            AdRequest.dispatchEvent(StringDecryptKt.decryptString(new byte[]{}, 6), AdRequest.AdActionListenerTags.CLICK, codeId);
        }
    }

    /**
     * A show marks the overlay as shown, then notifies onShown or sends a SHOW event with codeId.
     */
    public final void handleShow(AdRequest adRequest) {
        LogUtils.debugTraced(TAG, StringDecryptKt.decryptString(new byte[]{}, 114));
        adShown = true;
        if (adRequest != null) {
            adRequest.onShown();
        } else {
            AdRequest.dispatchEvent(StringDecryptKt.decryptString(new byte[]{}, 175), AdRequest.AdActionListenerTags.SHOW, codeId);
        }
    }
}
