package ad.banner.view;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.view.base.NativeAdView;
import ads.view.AdDataBase;
import ads.view.NativeAdData;
import ads.view.ViewBinder;
import app.image.ImageLoader2;
import app.util.display.DisplayUtils;
import app.util.DisplayCutoutHelper;
import app.util.KvStore;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import app.weighted.selection.CountLoader;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mqa.jdsjzh.R;
import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;
import com.widget.RatioFrameLayout;
import com.ui.button.AdActionView;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 插屏广告视图
 * 根据样式类型加载不同布局，并按屏幕方向调整媒体区域与关闭按钮
 */
public class DialogAdView extends NativeAdView {
    
    private static final String logTag = StringDecoder.decode(new byte[]{}, 105);
    
    /** 唯一子视图的顶部外边距 */
    private int topMargin;
    
    /** 广告类型 */
    private int adType;
    
    /** 插屏关闭按钮容器 */
    private FrameLayout skipContainer;
    
    /** 媒体展示区域（图片/视频） */
    private RatioFrameLayout mediaLayout;
    
    /** 根视图 */
    private View rootView;
    
    /** 布局资源ID */
    private int layoutId;
    
    public static View getBgView(DialogAdView dialog) {
        return dialog.bgView;
    }

    public static CloseModeProvider getCloseListener(DialogAdView dialog) {
        return dialog.closeListener2;
    }

    public static AdRequest getAdHelper(DialogAdView dialog) {
        return dialog.adNode;
    }

    public static AdRequest getAdSession(DialogAdView dialog) {
        return dialog.adNode;
    }

    public static int getAdType(DialogAdView dialog) {
        return dialog.adType;
    }

    private View bgView;
    private View closeIcon;
    private TextView sourceView;
    private TextView moreView;
    private TextView actionView;
    private TextView descriptionView;

    public static AdRequest getAdStore(DialogAdView dialog) {
        return dialog.adNode;
    }

    public static int getExposureCount(DialogAdView dialog) {
        return dialog.exposureCount;
    }

    public static AdRequest getAdLoader(DialogAdView dialog) {
        return dialog.adNode;
    }

    private TextView buttonTextView;
    /** 关闭按钮监听器 */
    private CloseModeProvider closeListener2;

    private TextView detailView;

    private LinearLayout actionLayout;

    private TextView subtitleView;

    public static Bitmap getCachedBitmap(DialogAdView dialog) {
        return dialog.bitmap;
    }

    public static Bitmap cacheBitmap(DialogAdView dialog, Bitmap bitmap) {
        dialog.bitmap = bitmap;
        return bitmap;
    }

    public static int getAndIncrementExposure(DialogAdView dialog) {
        return dialog.exposureCount++;
    }

    public static AdRequest getAdRequest(DialogAdView dialog) {
        return dialog.adNode;
    }

    /** 绘制前回调次数 */
    private int exposureCount;
    
    /** 屏幕尺寸 */
    private int screenWidth, screenHeight;

    public static AdRequest getAdTracker(DialogAdView dialog) {
        return dialog.adNode;
    }

    /** 屏幕方向：0-横屏，1-竖屏 */
    private int orientation;

    public static FrameLayout getSkipContainer(DialogAdView dialog) {
        return dialog.skipContainer;
    }

    /** 广告主视图 */
    private TextView titleView;
    
    /** 广告按钮文本视图 */
    private TextView buttonView;

    public static AdRequest getAdSettings(DialogAdView dialog) {
        return dialog.adNode;
    }

    public static View getRootView(DialogAdView dialog) {
        return dialog.rootView;
    }

    /**
     * 广告视图构造函数
     * 
     * @param context 上下文
     * @param nativeAd 原生广告信息
     */
    public DialogAdView(@NonNull Context context, @NonNull NativeAdData nativeAd) {
        super(context, nativeAd);
    }

    public static NativeAdData getAdInfo(DialogAdView dialog) {
        return dialog.adData;
    }

    /**
     * 解析布局资源
     * 根据广告类型加载对应的布局文件
     */
    private void resolveLayoutResource() {
        adType = adNode.getStyleNumber();
        
        // 根据广告类型加载对应布局
        switch (adType){
            case 1:
                layoutId = R.layout.qf4;
                break;
            case 2:
                layoutId = R.layout.pxh;
                break;
            case 3:
                layoutId = R.layout.rse;
                break;
            case 4:
                layoutId = R.layout.rka;
                break;
            case 5:
                layoutId = R.layout.exd;
                break;
            case 6:
                layoutId = R.layout.tkr;
                break;
            case 7:
                layoutId = R.layout.t3w;
                break;
            case 8:
                layoutId = R.layout.mg8;
                break;
            case 9:
            case 10:
                layoutId = R.layout.f67;
                break;
            case 11:
            case 12:
                layoutId = R.layout.tx4;
                break;
            case 13:
            case 14:
                layoutId = R.layout.yrm;
                break;
            case 15:
                layoutId = R.layout.h_5;
                break;
            default:
                switch (adType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        layoutId = R.layout.rse;
                        break;
                    case 24:
                    case 25:
                    case 26:
                        layoutId = R.layout.tx4;
                        break;
                    default:
                        switch (adType) {
                            case 32:
                                layoutId = R.layout.rse;
                                break;
                            case 33:
                                layoutId = R.layout.exd;
                                break;
                            case 34:
                                layoutId = R.layout.t3w;
                                break;
                            case 35:
                                layoutId = R.layout.mg8;
                                break;
                            case 36:
                                layoutId = R.layout.h14;
                                break;
                            case 37:
                                layoutId = R.layout.bf0;
                                break;
                            default:
                                adNode.reportError(StringDecoder.decode(new byte[]{}, 197), StringDecryptKt.decryptString(new byte[]{}, 52));
                                adType = 3;
                                layoutId = R.layout.rse;
                                break;
                        }
                        break;
                }
                break;
        }
        
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        
        // 设置背景色
        if (!adNode.getPlatform().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 69))
                || !adNode.getPlatform().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 239))) {
            setBackgroundColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{}, 24)));
        }
    }

    /**
     * 绑定图片到容器
     * 根据图片类型和屏幕方向智能适配图片显示
     * 
     * @param container 图片容器
     * @param bitmap 位图资源（可选）
     */
    private void bindImage(RatioFrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            // 使用传入的位图
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            
            if (orientation == 1) {
                // 竖屏模式：根据图片比例动态调整
                if (adType >= 9 && adType <= 17) {
                    // 特殊样式广告使用全屏显示
                    container.addView(this.createImageView(getContext(), bitmap), 
                            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageResource(R.drawable.l7t);
                    container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                } else if (width / height < 1.6666666F || width < 150.0F || height < 150.0F) {
                    // 图片宽高比小于5:3或尺寸过小时，按5:3裁剪显示
                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 64), 
                            StringDecoder.decode(new byte[]{}, 221) + 1.6666666F);
                    container.setRatio(1.6666666F);
                    
                    ImageView imageView = this.createImageView(this.getContext(), bitmap);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    
                    ImageView borderView = new ImageView(this.getContext());
                    borderView.setScaleType(ImageView.ScaleType.FIT_XY);
                    borderView.setImageResource(R.drawable.l7t);
                    container.addView(borderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
            } else {
                // 横屏模式：直接使用原图
                container.addView(this.createImageView(this.getContext(), bitmap), 
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                
                ImageView borderView = new ImageView(this.getContext());
                borderView.setScaleType(ImageView.ScaleType.FIT_XY);
                borderView.setImageResource(R.drawable.l7t);
                container.addView(borderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        } else {
            // 异步加载图片
            String imageUrl = this.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView imageView = this.createImageView(this.getContext(), null);
                container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                
                ImageView borderView = new ImageView(this.getContext());
                borderView.setScaleType(ImageView.ScaleType.FIT_XY);
                borderView.setImageResource(R.drawable.l7t);
                container.addView(borderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                
                loadImage(imageUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String iconUrl, String error) {
                        if (getAdLoader(DialogAdView.this) == null) {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 62), 
                                    StringDecoder.decode(new byte[]{}, 130));
                            return;
                        }
                        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 251), 
                                StringDecryptKt.decryptString(new byte[]{}, 27) + error);
                        container.setBackgroundColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{}, 55)));
                    }

                    @Override
                    public void onLoadSuccess(String iconUrl, Bitmap bitmap) {
                        if (getAdHelper(DialogAdView.this) == null) {
                            LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 116), 
                                    StringDecryptKt.decryptString(new byte[]{}, 32));
                            return;
                        }
                        
                        if (bitmap == null) {
                            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 175), 
                                    StringDecoder.decode(new byte[]{}, 115));
                            container.setBackgroundColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{}, 150)));
                            return;
                        }
                        
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 181), 
                                StringDecryptKt.decryptString(new byte[]{}, 143));
                        getAdInfo(DialogAdView.this).setLogoBitmap(bitmap);
                        imageView.setImageBitmap(bitmap);
                    }
                });
            } else {
                // 无图片URL，设置背景色
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 95)));
            }
        }

        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 148),
                StringDecryptKt.decryptString(new byte[]{}, 188));
    }

    private void onMoreClick(View view) {
        adData.handleInfoClick(AdDataBase.InfoEntry.Kind.MORE, view);
    }

    private void onDetailClick(View view) {
        adData.handleInfoClick(AdDataBase.InfoEntry.Kind.DETAIL, view);
    }

    private void onSourceClick(View view) {
        adData.handleInfoClick(AdDataBase.InfoEntry.Kind.ACTION, view);
    }

    /**
     * 绑定文本视图
     * 设置广告主、版本等信息及其点击事件
     */
    private void bindTextViews() {
        try {
            String advertiser = adData.getAdvertiser();
            if (!TextUtils.isEmpty(advertiser)) {
                RelativeLayout container = rootView.findViewById(R.id.wv9);
                titleView = rootView.findViewById(R.id.x9i);
                subtitleView = rootView.findViewById(R.id.vry);
                sourceView = rootView.findViewById(R.id.oq2);
                actionView = rootView.findViewById(R.id.g5g);
                detailView = rootView.findViewById(R.id.tv8);
                moreView = rootView.findViewById(R.id.zdi);
                
                container.setVisibility(View.VISIBLE);
                
                String appVersion = adData.getAppVersion();
                String privacyUrl = adData.getPrivacyUrl();
                
                titleView.setText(advertiser);
                subtitleView.setText(appVersion);
                sourceView.setText(privacyUrl);
                
                LogUtils.info(StringDecryptKt.decryptString(new byte[]{}, 134),
                        StringDecoder.decode(new byte[]{}, 121) + advertiser 
                                + StringDecryptKt.decryptString(new byte[]{}, 137) + appVersion
                                + StringDecryptKt.decryptString(new byte[]{}, 105) + privacyUrl);
                
                actionView.setText(StringDecryptKt.decryptString(new byte[]{}, 239));
                actionView.setOnClickListener(v -> onSourceClick(v));
                
                detailView.setText(StringDecryptKt.decryptString(new byte[]{}, 30));
                detailView.setOnClickListener(view -> onDetailClick(view));
                
                moreView.setText(StringDecoder.decode(new byte[]{}, 43));
                moreView.setOnClickListener(view -> onMoreClick(view));
            } else {
                LogUtils.info(StringDecryptKt.decryptString(new byte[]{}, 219),
                        StringDecryptKt.decryptString(new byte[]{}, 109));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 69), 
                    StringDecoder.decode(new byte[]{}, 176) + e);
        }
    }

    /**
     * 设置广告交互类型
     * 根据广告类型设置特殊的交互行为
     */
    private void setupAdInteractions() {
        // 特殊广告类型：隐藏关闭按钮，更改按钮文本
        if (adType == 33 || adType == 34 || adType == 35) {
            if (closeIcon != null) {
                closeIcon.setVisibility(View.INVISIBLE);
            }
            
            String deviceString = DeviceInfo.getInfo();
            LogUtils.info(StringDecoder.decode(new byte[]{}, 82), 
                    StringDecoder.decode(new byte[]{}, 21) + deviceString);
            
            String buttonText = StringDecoder.decode(new byte[]{}, 87);
            if (!TextUtils.isEmpty(deviceString) 
                    && deviceString.contains(StringDecryptKt.decryptString(new byte[]{}, 61))) {
                buttonText = StringDecoder.decode(new byte[]{}, 230);
            }
            
            if (buttonView != null) {
                buttonView.setText(buttonText);
            }
            
            adNode.reportEvent(StringDecoder.decode(new byte[]{}, 144), 
                    StringDecryptKt.decryptString(new byte[]{}, 220));
        }

        // 样式36：关闭按钮容器点击只记录日志，触摸层在2秒内拦截触摸
        if (adType == 36) {
            if (skipContainer != null) {
                skipContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.info(StringDecoder.decode(new byte[]{}, 15), 
                                StringDecryptKt.decryptString(new byte[]{}, 106));
                    }
                });
            }
            
            RelativeLayout touchLayer = rootView.findViewById(R.id.b8z);
            if (touchLayer != null) {
                touchLayer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        LogUtils.info(StringDecryptKt.decryptString(new byte[]{}, 208), 
                                StringDecryptKt.decryptString(new byte[]{}, 72));
                        return true;
                    }
                });
                
                touchLayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        touchLayer.setOnTouchListener(null);
                        LogUtils.info(StringDecryptKt.decryptString(new byte[]{}, 145),
                                StringDecoder.decode(new byte[]{}, 181));
                    }
                }, 2000L);
            }
        }
    }

    /**
     * 设置关闭按钮
     * 按累计次数与随机数决定关闭按钮能否直接关闭广告，不能关闭时将其作为广告点击区域
     */
    private void scheduleCloseButton() {
        String countKey = StringDecoder.decode(new byte[]{}, 228);
        boolean closable = false;
        int count = KvStore.getInt4(countKey, 0);
        int limit = KvStore.getInt4(StringDecryptKt.decryptString(new byte[]{}, 194), 0);
        int nextCount;
        int blockPercent;
        if (count <= limit) {
            nextCount = count + 1;
            KvStore.putInt4(StringDecryptKt.decryptString(new byte[]{}, 81), 0);
            blockPercent = 0;
        } else {
            nextCount = count + 1;
            blockPercent = CountLoader.loadCount() * nextCount - limit * 100;
        }
        KvStore.putInt4(StringDecoder.decode(new byte[]{}, 81), nextCount);
        int roll = new Random().nextInt(100);
        if (roll >= blockPercent) {
            closable = true;
        }
        LogUtils.info(StringDecoder.decode(new byte[]{}, 48),
                StringDecryptKt.decryptString(new byte[]{}, 54) + nextCount
                        + StringDecryptKt.decryptString(new byte[]{}, 226) + limit
                        + StringDecryptKt.decryptString(new byte[]{}, 73) + blockPercent
                        + StringDecoder.decode(new byte[]{}, 124) + roll
                        + StringDecoder.decode(new byte[]{}, 217));
        LogUtils.info(StringDecoder.decode(new byte[]{}, 22),
                StringDecoder.decode(new byte[]{}, 157) + CountLoader.loadCount()
                        + StringDecryptKt.decryptString(new byte[]{}, 20) + closable
                        + StringDecryptKt.decryptString(new byte[]{}, 224));
        if (closable) {
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getCloseListener(DialogAdView.this) != null) {
                        if (getCloseListener(DialogAdView.this).resolveCloseMode(getAdSettings(DialogAdView.this)) == 1) {
                            DialogAdView.this.closeAd(0);
                        } else {
                            DialogAdView.this.closeAd();
                        }
                    } else {
                        DialogAdView.this.closeAd();
                    }
                }
            });
        } else {
            this.childViews.add(closeIcon);
        }
        setDownloadListener(buttonView);
        // 消费根视图自身的点击
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
    }

    /**
     * 调整布局以适配屏幕方向
     * 根据屏幕尺寸和广告类型动态调整布局参数
     * 
     * @param frame 媒体容器
     * @param params 根视图布局参数
     */
    private void adjustLayoutForScreen(RatioFrameLayout frame, FrameLayout.LayoutParams params) {
        // 获取屏幕尺寸
        WindowManager windowManager = (WindowManager) getContext()
                .getSystemService(StringDecryptKt.decryptString(new byte[]{}, 120));
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        
        if (screenWidth > screenHeight) {
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 218), 
                    StringDecryptKt.decryptString(new byte[]{}, 99));
            orientation = 0;
            ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
            layoutParams.height = -1;
            frame.setLayoutParams(layoutParams);
        } else {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 4), 
                    StringDecoder.decode(new byte[]{}, 79));
            orientation = 1;
        }
        
        frame.setScreenOrientation(orientation);
        
        // 横屏模式特殊处理
        if (orientation == 0) {
            params.width = -2;
            params.height = -1;
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 89), 
                    StringDecoder.decode(new byte[]{}, 18));
            
            exposureCount = 0;
            
            // 特定样式将该视图宽度改为自适应
            if (adType == 2 || adType == 5 || adType == 33) {
                View iconView = rootView.findViewById(R.id.cdm);
                if (iconView != null) {
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    layoutParams.width = -2;
                    iconView.setLayoutParams(layoutParams);
                }
            }
            
            // 绘制前按媒体区域调整背景宽度
            frame.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (exposureCount > 1) {
                        frame.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    
                    ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
                    if (layoutParams != null) {
                        int leftPadding = bgView.getPaddingLeft();
                        int rightPadding = bgView.getPaddingRight();
                        int totalWidth;
                        
                        if (adType >= 9 && adType <= 17) {
                            // 特殊样式广告：增加边距
                            totalWidth = frame.getWidth() + leftPadding + rightPadding 
                                    + DisplayUtils.dipToPx(getContext(), 10.0F) * 2;
                        } else {
                            totalWidth = frame.getWidth() + leftPadding + rightPadding;
                        }
                        
                        int maxHeight = rootView.getHeight() * 9 / 10;
                        
                        ViewGroup.LayoutParams frameLayoutParams = frame.getLayoutParams();
                        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 246), 
                                StringDecryptKt.decryptString(new byte[]{}, 137) + totalWidth 
                                        + StringDecryptKt.decryptString(new byte[]{}, 84) + frame.getHeight() 
                                        + StringDecoder.decode(new byte[]{}, 93) + frame.getRatio());
                        
                        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 99),
                                StringDecryptKt.decryptString(new byte[]{}, 235) + totalWidth
                                        + StringDecoder.decode(new byte[]{}, 29) + maxHeight);
                        
                        if (totalWidth < maxHeight) {
                            if (adType >= 9 && adType <= 17) {
                                frameLayoutParams.width = maxHeight 
                                        - leftPadding - rightPadding 
                                        - DisplayUtils.dipToPx(getContext(), 10.0F) * 2;
                            } else {
                                frameLayoutParams.width = maxHeight - leftPadding - rightPadding;
                            }
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 163), 
                                    StringDecryptKt.decryptString(new byte[]{}, 255) + frameLayoutParams.width);
                            frame.setRatio((float) frameLayoutParams.width / frame.getHeight());
                            frame.setLayoutParams(frameLayoutParams);
                            totalWidth = maxHeight;
                        } else {
                            float aspectRatio = (float) frame.getWidth() / frame.getHeight();
                            if (frame.getRatio() != 0.0f 
                                    && (aspectRatio > frame.getRatio() + 1.0f 
                                            || aspectRatio < aspectRatio - 1.0f)) {
                                Log.d(StringDecryptKt.decryptString(new byte[]{}, 12), 
                                        StringDecryptKt.decryptString(new byte[]{}, 154) + frame.getRatio());
                                frameLayoutParams.width = (int) (frame.getHeight() * frame.getRatio());
                                frame.setRatio(0.0f);
                                frame.setLayoutParams(frameLayoutParams);
                                
                                if (adType >= 9 && adType <= 17) {
                                    totalWidth = frameLayoutParams.width + leftPadding + rightPadding 
                                            + DisplayUtils.dipToPx(getContext(), 10.0F) * 2;
                                } else {
                                    totalWidth = frameLayoutParams.width + leftPadding + rightPadding;
                                }
                            } else if (frame.getRatio() == 0.0) {
                                Log.d(StringDecoder.decode(new byte[]{}, 78), 
                                        StringDecoder.decode(new byte[]{}, 178) + frame.getRatio());
                                frameLayoutParams.width = (int) (frame.getHeight() * 1.6);
                                frame.setRatio(1.6f);
                                frame.setLayoutParams(frameLayoutParams);
                                Log.d(StringDecoder.decode(new byte[]{}, 125), 
                                        StringDecryptKt.decryptString(new byte[]{}, 234) + frameLayoutParams.width 
                                                + StringDecryptKt.decryptString(new byte[]{}, 50) + frameLayoutParams.height);
                                
                                if (adType >= 9 && adType <= 17) {
                                    totalWidth = frameLayoutParams.width + leftPadding + rightPadding 
                                            + DisplayUtils.dipToPx(getContext(), 10.0F) * 2;
                                } else {
                                    totalWidth = frameLayoutParams.width + leftPadding + rightPadding;
                                }
                            } else if (frame.getRatio() == 0.0) {
                                LogUtils.info(StringDecoder.decode(new byte[]{}, 53),
                                        StringDecryptKt.decryptString(new byte[]{}, 102) + frame.getRatio());
                                frameLayoutParams.width = (int) (frame.getHeight() * 1.6);
                                frame.setRatio(1.6f);
                                frame.setLayoutParams(frameLayoutParams);
                                LogUtils.info(StringDecoder.decode(new byte[]{}, 68), 
                                        StringDecryptKt.decryptString(new byte[]{}, 241) + frameLayoutParams.width 
                                                + StringDecryptKt.decryptString(new byte[]{}, 115) + frameLayoutParams.height);
                                
                                if (adType >= 9 && adType <= 17) {
                                    totalWidth = frameLayoutParams.width + leftPadding + rightPadding 
                                            + DisplayUtils.dipToPx(getContext(), 10.0F) * 2;
                                } else {
                                    totalWidth = frameLayoutParams.width + leftPadding + rightPadding;
                                }
                            } else if (frame.getRatio() == 0.0) {
                                LogUtils.info(StringDecoder.decode(new byte[]{}, 210),
                                        StringDecryptKt.decryptString(new byte[]{}, 164) + frame.getRatio());
                                frameLayoutParams.width = (int) (frame.getHeight() * 1.6);
                                frame.setRatio(1.6f);
                                frame.setLayoutParams(frameLayoutParams);
                                LogUtils.info(StringDecryptKt.decryptString(new byte[]{}, 91), 
                                        StringDecryptKt.decryptString(new byte[]{}, 83) + frameLayoutParams.width 
                                                + StringDecoder.decode(new byte[]{}, 46) + frameLayoutParams.height);
                                
                                if (adType >= 9 && adType <= 17) {
                                    totalWidth = frameLayoutParams.width + leftPadding + rightPadding 
                                            + DisplayUtils.dipToPx(getContext(), 10.0F) * 2;
                                } else {
                                    totalWidth = frameLayoutParams.width + leftPadding + rightPadding;
                                }
                            }
                        }
                        
                        layoutParams.width = totalWidth;
                        layoutParams.height = -1;
                        bgView.setLayoutParams(layoutParams);
                    }
                    
                    exposureCount++;
                    return false;
                }
            });
        }
    }

    /**
     * 调整关闭图标大小
     * 根据广告类型设置关闭按钮的尺寸
     */
    private void adjustCloseIconSize() {
        int iconSize = 0;
        
        // 根据广告类型设置图标大小
        if (adType == 19) {
            iconSize = DisplayUtils.dipToPx(getContext(), 11.0F);
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 4), 
                    StringDecoder.decode(new byte[]{}, 195));
        } else if (adType == 20 || adType == 23) {
            iconSize = DisplayUtils.dipToPx(getContext(), 15.0F);
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 11), 
                    StringDecoder.decode(new byte[]{}, 75));
        } else if (adType == 21) {
            iconSize = DisplayUtils.dipToPx(getContext(), 20.0F);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 200), 
                    StringDecoder.decode(new byte[]{}, 107));
        } else if (adType == 22) {
            iconSize = DisplayUtils.dipToPx(getContext(), 10.0F);
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 66), 
                    StringDecryptKt.decryptString(new byte[]{}, 95));
        } else if (adType == 32) {
            iconSize = DisplayUtils.dipToPx(getContext(), 32.0F);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 229), 
                    StringDecryptKt.decryptString(new byte[]{}, 236));
        } else if (adType == 37) {
            iconSize = DisplayUtils.dipToPx(getContext(), 40.0F);
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 240), 
                    StringDecryptKt.decryptString(new byte[]{}, 54));
        } else {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 35), 
                    StringDecoder.decode(new byte[]{}, 96));
        }
        
        // 设置图标大小
        if (iconSize > 0) {
            try {
                ViewGroup.LayoutParams layoutParams = closeIcon.getLayoutParams();
                layoutParams.width = iconSize;
                layoutParams.height = iconSize;
                closeIcon.setLayoutParams(layoutParams);

                String slotType = adNode.getSlotType();
                slotType = slotType.toLowerCase();
                if (!TextUtils.isEmpty(slotType)) {
                    if (StringDecryptKt.decryptString(new byte[]{}, 74).equals(slotType)) {
                        if (skipContainer != null) {
                            ((LinearLayout.LayoutParams)skipContainer.getLayoutParams()).gravity = Gravity.RIGHT;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        if (skipContainer != null) {
            skipContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置样式15的顶部布局参数
     * 
     * @param frame 媒体容器
     */
    private void setDialog15TopLayoutParams(RatioFrameLayout frame) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frame.getLayoutParams();
        
        layoutParams.topMargin = DisplayUtils.dipToPx(getContext(), 44.0F) + layoutParams.topMargin;
        frame.setLayoutParams(layoutParams);
        
        RelativeLayout descriptionLayout = rootView.findViewById(R.id.q6n);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) descriptionLayout.getLayoutParams();
        params.height = -2;
        params.weight = 0.0F;
        descriptionLayout.setLayoutParams(params);
        
        RelativeLayout buttonLayout = rootView.findViewById(R.id.tix);
        params = (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
        params.height = -1;
        buttonLayout.setLayoutParams(params);
    }

    /**
     * 初始化广告视图
     * 根据广告类型加载对应的布局和样式
     */
    @Override
    public void initAd() {
        // 解析布局资源
        this.resolveLayoutResource();

        // 初始化视图构建器
        viewRegistry = new ViewBinder.Builder(rootView)
                .setCtaId(R.id.g1a)
                .setLogoId(R.id.pgw)
                .setIconId(R.id.o6d)
                .setTitleId(R.id.ngg)
                .setDescId(R.id.na_);

        // 获取关键视图组件
        buttonTextView = rootView.findViewById(R.id.ngg);
        closeIcon = rootView.findViewById(R.id.bnx);
        skipContainer = rootView.findViewById(R.id.jpp);
        mediaLayout = rootView.findViewById(R.id.g1a);
        descriptionView = rootView.findViewById(R.id.na_);
        buttonView = rootView.findViewById(R.id.o6d);
        this.bindTextViews();

        // 处理特殊广告样式
        if (buttonView == null) {
            AdActionView adActionView = rootView.findViewById(R.id.gj7);
            buttonView = adActionView.getButtonView();
            buttonView.setId(R.id.o6d);
            adActionView.setButtonColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{}, 238)));
            adActionView.setRipplesColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{}, 218)));
        }

        actionLayout = new LinearLayout(getContext());
        actionLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionLayout.setId(R.id.pgw);

        View adIcon = rootView.findViewById(R.id.f8o);

        // 点击视图集合
        bgView = rootView.findViewById(R.id.uya);
        this.childViews.add(bgView);
        this.childViews.add(mediaLayout);
        if (adIcon != null) {
            if (adType != 10 && adType != 12 && adType != 14 && adType != 36) {
                this.childViews.add(adIcon);
            } else {
                adIcon.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
                layoutParams.topMargin = 0;
                bgView.setLayoutParams(layoutParams);
            }
        }

        // 样式15：加载图标
        if (adType == 15) {
            String iconUrl = adData.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                ImageView imageView = rootView.findViewById(R.id.qlp);
                imageView.setVisibility(View.VISIBLE);
                viewRegistry.setCloseId(R.id.qlp);
                ImageLoader2.getInstance().load(getContext(), iconUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String iconUrl, String error) {}

                    @Override
                    public void onLoadSuccess(String iconUrl, Bitmap bitmap) {
                        if (imageView != null) {
                            cacheBitmap(DialogAdView.this, bitmap);
                            imageView.setImageBitmap(getCachedBitmap(DialogAdView.this));
                        }
                    }
                });
            }
        }

        // 处理描述信息显示
        String description = !TextUtils.isEmpty(adData.getDesc()) ? adData.getDesc() : "";
        String title = !TextUtils.isEmpty(adData.getTitle()) ? adData.getTitle() : StringDecryptKt.decryptString(new byte[]{}, 5);
        String buttonText = !TextUtils.isEmpty(adData.getButtonText()) 
                ? adData.getButtonText() 
                : StringDecryptKt.decryptString(new byte[]{}, 80);

        if (buttonTextView != null) {
            if (!TextUtils.isEmpty(title)) {
                buttonTextView.setText(title);
            }
            viewRegistry.setTitleId(R.id.ngg);
        }

        // 显示描述视图
        if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(title)) {
            if (adType != 3 && adType != 6) {
                if (TextUtils.isEmpty(description)) {
                    description = title;
                }
            } else {
                description = title + StringDecoder.decode(new byte[]{}, 178) + description;
            }

            if (descriptionView != null) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(description);
                viewRegistry.setDescId(R.id.na_);
            }
        }

        // 设置按钮文本
        if (buttonView != null) {
            this.childViews.add(buttonView);
            buttonView.setText(buttonText);
            viewRegistry.setDescId(buttonView.getId());
        }

        // 设置关闭按钮
        this.scheduleCloseButton();
        this.adjustCloseIconSize();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.adjustLayoutForScreen(mediaLayout, layoutParams);
        if (adType == 15) {
            layoutParams.height = -1;
            layoutParams.topMargin = DisplayCutoutHelper.getResourceDimensionPixelSize(getContext());
        } else {
            layoutParams.gravity = Gravity.CENTER;
            if (orientation == 1) {
                try {
                    String slotType = adNode.getSlotType().toLowerCase();
                    if (TextUtils.equals(slotType, StringDecoder.decode(new byte[]{}, 145)) 
                            || TextUtils.equals(slotType, StringDecryptKt.decryptString(new byte[]{}, 168)) 
                            || TextUtils.equals(slotType, StringDecryptKt.decryptString(new byte[]{}, 225)) 
                            || TextUtils.equals(slotType, StringDecoder.decode(new byte[]{}, 123))) {
                        layoutParams.rightMargin = layoutParams.leftMargin = DisplayUtils.dipToPx(getContext(), 10);
                    }
                } catch (Exception e) {}
            }
        }

        this.addView(rootView, layoutParams);
        
        // 处理跳过按钮显示逻辑
        try {
            boolean isTestMode = false;

            HashMap<String, String> extras = adNode.getExtras();
            if (extras != null && extras.size() > 0 
                    && TextUtils.equals(extras.get(StringDecryptKt.decryptString(new byte[]{}, 13)), 
                            StringDecoder.decode(new byte[]{}, 163))) {
                isTestMode = true;
            }

            if (adType == 33 || adType == 34 || adType == 35) {
                isTestMode = true;
            }

            LogUtils.info(StringDecryptKt.decryptString(new byte[]{}, 185),
                    StringDecoder.decode(new byte[]{}, 14) + isTestMode);
            if (!isTestMode) {
                int skipDelay = getTimeout(adNode);
                if (skipDelay > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (getAdSession(DialogAdView.this) != null) {
                                    HashMap<String, String> extras = getAdRequest(DialogAdView.this).getExtras();
                                    if (extras != null && extras.size() > 0) {
                                        String skipFlag = (String)extras.get(StringDecryptKt.decryptString(new byte[]{}, 34));
                                        LogUtils.info(StringDecoder.decode(new byte[]{}, 187),
                                                StringDecryptKt.decryptString(new byte[]{}, 24) + skipFlag);
                                        if (TextUtils.equals(skipFlag, StringDecoder.decode(new byte[]{}, 200))) {
                                            return;
                                        }
                                    }
                                }

                                if (getSkipContainer(DialogAdView.this) != null) {
                                    getSkipContainer(DialogAdView.this).setVisibility(View.VISIBLE);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }, (long)skipDelay);
                } else {
                    if (skipContainer != null) {
                        skipContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                skipContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // 设置交互事件
        this.setupAdInteractions();
        
        // 添加动画效果
        if (adType == 15) {
            animator = ObjectAnimator.ofFloat(rootView.findViewById(R.id.uya), StringDecryptKt.decryptString(new byte[]{}, 242), new float[]{(float)screenHeight, 0.0F});
            animator.setDuration(500L);
            animator.start();
        } else if (adType != 37) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(buttonView, StringDecryptKt.decryptString(new byte[]{}, 245), new float[]{1.0F, 0.8F, 1.0F});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(buttonView, StringDecryptKt.decryptString(new byte[]{}, 163), new float[]{1.0F, 0.8F, 1.0F});
            scaleX.setRepeatCount(-1);
            scaleY.setRepeatCount(-1);
            animatorSet.setDuration(1000L);
            animatorSet.play(scaleX).with(scaleY);
            animator = animatorSet;
            animatorSet.start();
        }
    }

    @Override
    public void closeAd() {
        super.closeAd();
    }

    public ViewBinder.Builder getBuilder() {
        if (viewRegistry != null) {
            return viewRegistry;
        } else {
            viewRegistry = (new ViewBinder.Builder(rootView)).setCtaId(R.id.g1a).setLogoId(R.id.pgw).setIconId(R.id.o6d).setTitleId(R.id.ngg).setDescId(R.id.na_);
            return viewRegistry;
        }
    }

    public TextView getButtonView() {
        return this.buttonView;
    }

    public List<View> getClickViewList() {
        return this.childViews;
    }

    public RatioFrameLayout getMediaLayout() {
        return this.mediaLayout;
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 158);
    }

    @Override
    public void onClick() {
        super.onClick();

        try {
            int clickCount = KvStore.getInt4(StringDecoder.decode(new byte[]{}, 77), 0) + 1;
            KvStore.putInt4(StringDecoder.decode(new byte[]{}, 185), clickCount);
            LogUtils.info(StringDecoder.decode(new byte[]{}, 44),
                    StringDecoder.decode(new byte[]{}, 174) + clickCount);

            if (adType == 19 || adType == 20 || adType == 21) {
                int iconSize = DisplayUtils.dipToPx(this.getContext(), 25.0F);
                ViewGroup.LayoutParams params = closeIcon.getLayoutParams();
                params.width = iconSize;
                params.height = iconSize;
                closeIcon.setLayoutParams(params);

                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 9),
                        StringDecoder.decode(new byte[]{}, 225));
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void bindAdData(AdContext ad, String adid) {
        super.bindAdData(ad, adid);
        try {
            boolean isTestMode = false;

            HashMap<String, String> extras = adNode.getExtras();
            if (extras != null && extras.size() > 0 && TextUtils.equals(extras.get(StringDecoder.decode(new byte[]{}, 241)), StringDecryptKt.decryptString(new byte[]{}, 74))) {
                isTestMode = true;
            }

            if (adType == 33 || adType == 34 || adType == 35) {
                isTestMode = true;
            }

            LogUtils.info(StringDecryptKt.decryptString(new byte[]{}, 189),
                    StringDecryptKt.decryptString(new byte[]{}, 126) + isTestMode);
            if (!isTestMode) {
                int skipDelay = getTimeout(adNode);
                if (skipDelay > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (getAdStore(DialogAdView.this) != null) {
                                    HashMap<String, String> extras = getAdTracker(DialogAdView.this).getExtras();
                                    if (extras != null && extras.size() > 0) {
                                        String skipFlag = (String)extras.get(StringDecoder.decode(new byte[]{}, 240));
                                        if (TextUtils.equals(skipFlag, StringDecryptKt.decryptString(new byte[]{}, 161))) {
                                            return;
                                        }
                                    }
                                }
                                if (getSkipContainer(DialogAdView.this) != null) {
                                    getSkipContainer(DialogAdView.this).setVisibility(View.VISIBLE);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }, (long)skipDelay);
                } else {
                    if (skipContainer != null) {
                        skipContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                skipContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        if (adType == 15) {
            animator = ObjectAnimator.ofFloat(rootView.findViewById(R.id.uya), StringDecoder.decode(new byte[]{}, 173), new float[]{(float)screenHeight, 0.0F});
            animator.setDuration(500L);
            animator.start();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(buttonView, StringDecoder.decode(new byte[]{}, 112), new float[]{1.0F, 0.8F, 1.0F});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(buttonView, StringDecryptKt.decryptString(new byte[]{}, 63), new float[]{1.0F, 0.8F, 1.0F});
            scaleX.setRepeatCount(-1);
            scaleY.setRepeatCount(-1);
            animatorSet.setDuration(1000L);
            animatorSet.play(scaleX).with(scaleY);
            animator = animatorSet;
            animatorSet.start();
        }
    }

    @Override
    public boolean isReady() {
        if (!TextUtils.isEmpty(adNode.getParam(StringDecoder.decode(new byte[]{}, 120)))) {
            topMargin = Integer.parseInt(adNode.getParam(StringDecoder.decode(new byte[]{}, 157)));
        }

        FrameLayout.LayoutParams layoutParams;
        if (!adNode.getPlatform().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 234))
                && !adNode.getPlatform().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 70))) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        layoutParams.gravity = Gravity.CENTER;
        if (getChildCount() == 1) {
            if (topMargin > 0) {
                FrameLayout.LayoutParams coverlayoutParams = (FrameLayout.LayoutParams) getChildAt(0).getLayoutParams();
                coverlayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                coverlayoutParams.topMargin = topMargin;
            }
        }

        this.setLayoutParams(layoutParams);
        return true;
    }

    public void setChildViewCloseListener(CloseModeProvider closeListener) {
        closeListener2 = closeListener;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.vjr);

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        if (imageWidth == imageHeight && (imageWidth < 150.0F || imageHeight < 150.0F)) {
            params.width = imageWidth;
            params.height = imageHeight;
        }

        if (adType >= 9 && adType <= 17) {
            if (adType == 15) {
                int padding = DisplayUtils.dipToPx(getContext(), 4f);
                int leftRightPadding = DisplayUtils.dipToPx(getContext(), 2f);
                imageView.setPadding(leftRightPadding, padding, leftRightPadding, padding);
                imageView.setBackgroundResource(R.drawable.y92);
            }
        } else {
            float ratio = (float)imageWidth / (float)imageHeight;
            if (ratio == 0.0) {
                mediaLayout.setRatio(1.6F);
            } else {
                mediaLayout.setRatio(ratio);
            }
        }

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 193),
                StringDecoder.decode(new byte[]{}, 22) + adType
                        + StringDecoder.decode(new byte[]{}, 130)
                        + mediaLayout.getRatio());
        if (adType != 15) {
            bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            adData.setLogoBitmap(bitmap);
            bindImage(mediaLayout, bitmap);
        }

        mediaLayout.addView(imageView, params);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(actionLayout, logoParams);
        this.setGGLogo(actionLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mediaLayout.setRatio(1.6F);
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 52),
                StringDecoder.decode(new byte[]{}, 122) + 1.6F);
        bindImage(mediaLayout, adData.getBitmap());
        mediaLayout.addView(mediaView, params);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(actionLayout, logoParams);
        this.setGGLogo(actionLayout);
        if (adType == 15) {
            this.setDialog15TopLayoutParams(mediaLayout);
        }
    }

    @Override
    public void closeAd(int reason) {
        super.closeAd(reason);
    }

    public interface CloseModeProvider {
        int resolveCloseMode(AdRequest config);
    }
}
