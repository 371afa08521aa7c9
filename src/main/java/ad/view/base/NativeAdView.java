/*
 * Abstract base that turns one NativeAdData into a displayable ad view on top of BaseAdView. On
 * construction, if isReady() holds, setAdResources picks the first usable asset: the SDK media
 * view, then an already decoded bitmap, then an image fetched from getImageUrl(). The shared
 * loaded flag gates renderAd. When the image arrives later and showing is set, the load callback
 * finishes the registration and binding itself. bindAdData does the impression bookkeeping, then
 * attaches the view to the given AdContext or hands it to the renderer from ActivityHolder.
 * Helpers build the logo strip, download-progress button text and cropped image views.
 */
package ad.view.base;

import app.sdk.ad.bridge.ActivityHolder;
import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ads.view.AdDataBase;
import ads.view.NativeAdData;
import ads.view.ViewBinder;
import app.image.ImageLoader2;
import app.util.LogUtils;
import app.util.display.DisplayUtils;
import app.util.codec.StringDecryptKt;
import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class NativeAdView extends BaseAdView {
    /** The icon picture a template loads for itself and keeps (DialogAdView's style 15). */
    protected Bitmap bitmap;

    public NativeAdView(@NonNull Context context, NativeAdData nativeAdData) {
        this(context, null, nativeAdData);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData nativeAdData) {
        this(context, attrs, 0, nativeAdData);
    }

    /**
     * setAdResources runs here, inside the superclass part of any subclass constructor. Overridden
     * setMediaViewParams or setImageViewParams therefore run before that subclass's own field
     * initializers and constructor body.
     */
    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData nativeAdData) {
        super(context, attrs, defStyleAttr, nativeAdData);
        if (isReady()) {
            setAdResources(null);
        }
    }

    /**
     * 获取图片URL
     */
    public String getImageUrl() {
        // Returns the first non-empty entry of the image URL list, so ["", "b"] yields "b". A null
        // list, an empty list or one with only empty entries falls back to the icon URL, which may
        // itself be empty. Returns null only when adData is null.
        if (adData != null) {
            List<String> urls = adData.getImageUrls();
            if (urls != null && urls.size() > 0) {
                for (String fUrl : urls) {
                    if (!TextUtils.isEmpty(fUrl)) {
                        return fUrl;
                    }
                }
            }
            return adData.getIconUrl();
        }
        return null;
    }

    /**
     * 渲染广告
     */
    @Override
    public void renderAd(AdContext adContext) {
        // Does nothing until an asset is ready. If the image is still downloading, the load
        // callback repeats these two steps once it succeeds while showing is set, using getHost()
        // instead of this context.
        if (loaded) {
            if (viewRegistry != null) {
                registerView(viewRegistry.build());
            }
            bindAdData(adContext, getAdType());
        }
    }

    //创建ImageView
    public ImageView createImageView(Context context, Bitmap image) {
        // Without a bitmap the view gets a solid background colour instead, so it still occupies
        // its space.
        final ImageView im = new ImageView(context);
        im.setScaleType(ImageView.ScaleType.CENTER_CROP);
        im.setTag(StringDecryptKt.decryptString(new byte[]{}, 15));
        if (image != null) {
            im.setImageBitmap(image);
        } else {
            im.setBackgroundColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{}, 94)));
        }
        return im;
    }

    /**
     * 绑定广告数据事件
     */
    @Override
    public void bindAdData(AdContext layout, String action) {

        // The impression is marked and tracking started before the status check, whatever the
        // status. A status of -1 only reports an error. Otherwise refreshAd runs unless at least
        // one of the five config values equals its paired constant, ignoring case. The constant
        // sits on the left of equalsIgnoreCase, so a missing (null) config never matches. With all
        // five absent, refreshAd is called.
        if (null != adNode) {
            adNode.markShown();
            adNode.startTracking();
            if (adNode.getAdStatus() == -1) {
                AdRequest.track(adNode.getConfig(StringDecryptKt.decryptString(new byte[]{}, 199)), AdRequest.AdActionListenerTags.ERROR, adNode.getTrackExtra());
            } else {
                if (!StringDecryptKt.decryptString(new byte[]{}, 216).equalsIgnoreCase(adNode.getConfig(StringDecryptKt.decryptString(new byte[]{}, 224))) && !StringDecoder.decryptString(new byte[]{}, 233).equalsIgnoreCase(adNode.getConfig(StringDecoder.decryptString(new byte[]{}, 57))) && !StringDecryptKt.decryptString(new byte[]{}, 191).equalsIgnoreCase(adNode.getConfig(StringDecryptKt.decryptString(new byte[]{}, 56))) && !StringDecryptKt.decryptString(new byte[]{}, 4).equalsIgnoreCase(adNode.getConfig(StringDecryptKt.decryptString(new byte[]{}, 203))) && !StringDecryptKt.decryptString(new byte[]{}, 172).equalsIgnoreCase(adNode.getConfig(StringDecryptKt.decryptString(new byte[]{}, 54)))) {
                    adNode.refreshAd();
                }
            }
        }

        // Attaching runs even when adNode is null. Any exception from the container or the global
        // renderer is logged and swallowed, so the caller never sees a failed attach.
        try {
            if(layout != null)
                layout.addView(this, action);
            else
                ActivityHolder.getRenderer().render(this, action);
        } catch (Exception e) {
            LogUtils.debugWithException(StringDecoder.decryptString(new byte[]{}, 12), StringDecoder.decryptString(new byte[]{}, 187), e);
        }
    }

    /**
     * Reads the value from the passed request, which shadows the adNode field. Negative values
     * become 1000, while zero and positives are returned unchanged: -1 gives 1000, 0 gives 0, 500
     * gives 500.
     */
    public int getTimeout(AdRequest adNode) {
        int timeout = adNode.getConfigInt(StringDecoder.decryptString(new byte[]{}, 160));
        if (timeout < 0) {
            return 1000;
        }
        return timeout;
    }

    @Override
    public void registerView(ViewBinder viewBinder) {
        // The binder is stored before either step, so it is kept even if both fail. The two steps
        // sit in separate try blocks, so a failed bindLayout still lets attachChild run. A failure
        // can come from a root whose layout params are not FrameLayout.LayoutParams or a root that
        // is not a ViewGroup, both of which throw ClassCastException.
        nativeViewBinder = viewBinder;
        try {
            adData.bindLayout(viewBinder, childViews, (FrameLayout.LayoutParams) viewBinder.getRootView().getLayoutParams());
        } catch (Exception e) {
            LogUtils.debugWithException(StringDecryptKt.decryptString(new byte[]{}, 30), StringDecoder.decryptString(new byte[]{}, 79), e);
        }

        try {
            adData.attachChild((ViewGroup) viewBinder.getRootView(), childViews, viewBinder.getRootView().getLayoutParams());
        } catch (Exception e) {
            LogUtils.debugWithException(StringDecoder.decryptString(new byte[]{}, 180), StringDecryptKt.decryptString(new byte[]{}, 250), e);
        }
    }

    /**
     * 渲染图片
     */
    @Override
    public void setAdResources(AdContext context) {
        //优先使用媒体视图
        View mediaView = adData.getMediaView();
        // An Android view can have only one parent, so the media view is detached from any
        // previous container before it is laid out here.
        if (mediaView != null) {
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            loaded = true;
            setMediaViewParams(mediaView);
        } else {
            String imageUrl = getImageUrl();
            // A bitmap stored by an earlier successful download (see setBitmap below) is used here
            // directly, avoiding a second fetch.
            final Bitmap image = adData.getImageBitmap();
            if (image != null) {
                loaded = true;
                setImageViewParams(image);
            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    loadImage(imageUrl, new ImageLoader2.LoadCallback() {
                        @Override
                        public void onLoadFail(String url, String message) {
                            // With no request node nothing can be reported, so the failure is only
                            // logged and loaded stays false.
                            if (adNode == null) {
                                LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 61), StringDecoder.decryptString(new byte[]{}, 144));
                                return;
                            }
                            if (adNode.getAdStatus() == -1) {
                                AdRequest.track(adNode.getConfig(StringDecoder.decryptString(new byte[]{}, 146)), AdRequest.AdActionListenerTags.LOAD_ERROR, adNode.getTrackExtra());
                            } else {
                                adNode.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 108), message, "", "");
                            }
                        }

                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            if (adNode == null) {
                                LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 58), StringDecoder.decryptString(new byte[]{}, 127));
                                return;
                            }
                            // Null or recycled bitmaps are reported and dropped without setting
                            // loaded, so renderAd keeps doing nothing.
                            if (bitmap == null) {
                                adNode.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 75), StringDecoder.decryptString(new byte[]{}, 31), "", "");
                                return;
                            }
                            if (bitmap.isRecycled()) {
                                adNode.reportEvent(StringDecoder.decryptString(new byte[]{}, 17), StringDecryptKt.decryptString(new byte[]{}, 45), "", "");
                                return;
                            }
                            adData.setBitmap(bitmap);
                            loaded = true;
                            setImageViewParams(bitmap);
                            // If the view is not showing yet, the asset is only prepared; a later
                            // renderAd call sees loaded and binds. If it is already showing, the
                            // deferred render is finished here.
                            if (!showing) {
                                return;
                            }
                            if (viewRegistry != null) {
                                registerView(viewRegistry.build());
                            }
                            bindAdData(getHost(), getAdType());
                        }
                    });
                } else {
                    // With no media view, no bitmap and no URL, loaded stays false and the missing
                    // asset is reported by status, matching the download-failure path.
                    if (adNode.getAdStatus() == -1) {
                        AdRequest.track(adNode.getConfig(StringDecoder.decryptString(new byte[]{}, 116)), AdRequest.AdActionListenerTags.LOAD_ERROR, adNode.getTrackExtra());
                    } else {
                        adNode.reportEvent(StringDecoder.decryptString(new byte[]{}, 144), StringDecryptKt.decryptString(new byte[]{}, 168), "", "");
                    }
                    return;
                }
            }
        }
    }

    /**
     * 加载图片
     */
    public void loadImage(String url, ImageLoader2.LoadCallback listener) {
        // Delegates to the shared ImageLoader2 instance with this view's context; results arrive
        // only through the given callback.
        ImageLoader2.getInstance().load(getContext(), url, listener);
    }

    /**
     * 设置下载回调的接口显示
     */
    public void setDownloadListener(TextView button) {
        // Replaces whatever download callback adData held, and a null button makes every event a
        // no-op. Progress text is prefix + index + suffix. A failure restores adData's button text
        // only when that text is non-empty, otherwise the last progress text stays.
        adData.setDownloadCallback(new AdDataBase.DownloadCallback() {
            @Override
            public void onDownloadStart() {
                if (button != null) {
                    button.setText(StringDecoder.decryptString(new byte[]{}, 177));
                }
            }

            @Override
            public void onProgress(int index) {
                if (button != null) {
                    button.setText(StringDecoder.decryptString(new byte[]{}, 231) + index + StringDecoder.decryptString(new byte[]{}, 77));
                }
            }

            @Override
            public void onFailure(int index, String msg) {
                if (button != null && !TextUtils.isEmpty(adData.getButtonText())) {
                    button.setText(adData.getButtonText());
                }
            }

            @Override
            public void onSuccess() {
                if (button != null) {
                    button.setText(StringDecryptKt.decryptString(new byte[]{}, 47));
                }
            }
        });
    }

    /**
     * 添加广告logo
     */
    public void setGGLogo(LinearLayout layout) {
        // Platforms whose name contains the given marker get no logo at all. A null adNode does
        // not skip, and the method continues to the adData check.
        if (null != adNode && adNode.getPlatformName().toLowerCase().contains(StringDecryptKt.decryptString(new byte[]{}, 103))) {
            return;
        }
        if (null == adData) {
            return;
        }
        // The text label is optional, but the icon below is always added once adData is present.
        if (!TextUtils.isEmpty(adData.getLogoText())) {
            TextView txt = new TextView(getContext());
            txt.setId(R.id.eyx);
            txt.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 229)));
            txt.setText(adData.getLogoText());
            txt.setPadding(DisplayUtils.dp2px(getContext(), 5f), 0, DisplayUtils.dp2px(getContext(), 5f), 0);
            txt.setGravity(Gravity.CENTER);
            txt.setTextColor(Color.WHITE);
            txt.setTextSize(10f);
            txt.setText(adData.getLogoText());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(txt, layoutParams);
        }

        // The icon is 15dp tall, and its width follows the logo's aspect ratio in integer math,
        // truncating before the cast. At density 3 the height is 45px, so a 200x100 logo gives
        // 90px and a 150x100 logo gives 45*150/100 = 67px.
        int iconHeight = DisplayUtils.dp2px(getContext(), 15);
        int iconWidth;
        ImageView icon = new ImageView(getContext());
        if (adData.getLogoBitmap() != null) {
            // 按logo宽高比缩放到图标高度
            iconWidth = (int) (iconHeight * adData.getLogoBitmap().getWidth() / adData.getLogoBitmap().getHeight());
            icon.setImageBitmap(adData.getLogoBitmap());
        } else {
            // Without a logo bitmap, a fixed 30dp width and the bundled drawable are used.
            iconWidth = DisplayUtils.dp2px(getContext(), 30);
            icon.setImageResource(R.drawable.kvd);
        }
        icon.setId(R.id.yvb);
        // The height is 15dp again, the same value as iconHeight, so the scaled width keeps the
        // logo's ratio.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(iconWidth, DisplayUtils.dp2px(getContext(), 15));
        layoutParams1.leftMargin = DisplayUtils.dp2px(getContext(), 10);
        layout.addView(icon, layoutParams1);
    }
}
