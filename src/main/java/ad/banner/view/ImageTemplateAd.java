/*
 * Builds an image-style native ad view. initAd inflates a root layout holding a content container
 * and a logo view. It also inflates a separate bottom panel with title, description and button
 * text; initAd does not attach that panel here, and it is returned by getBottomView.
 * setImageViewParams shows the ad bitmap in the bottom panel's image and keeps an RGB_565 mutable
 * copy in cachedBitmap. renderBackground then layers that copy and an overlay in the content
 * container, loading the ad's image URL instead when there is no bitmap. initAd must run first
 * because the other methods use the views it finds.
 */
package ad.banner.view;

import vendor.image.loader.ImageLoader;
import ad.view.base.NativeAdView;
import ads.view.NativeAdData;
import ads.view.ViewBinder;
import app.image.ImageLoader2.LoadCallback;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;
import com.widget.RatioFrameLayout;

/**
 * 图片模板广告
 */
public class ImageTemplateAd extends NativeAdView {

    /**
     * Log tag for this class, taken from the simple class name.
     */
    private static final String logTag = ImageTemplateAd.class.getSimpleName();
    private View rootView;//整体布局，包含图片部分的布局contentContainer
    private ImageView backgroundView;//图片模板中，的和底部文字信息同布局的原图，这个就是显示该图片的ImageView
    private ImageView logoView;
    private RelativeLayout bottomView;//底部文字信息布局
    private RatioFrameLayout contentContainer;//整体布局中的包含图片部分的布局
    private View.OnClickListener clickListener;
    /**
     * Bitmap this view owns and recycles in closeAd; it is set either from the copy in
     * setImageViewParams or from a successful async load.
     */
    private Bitmap cachedBitmap;

    public ImageTemplateAd(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
    }


    /**
     * 有位图时直接绘制到contentContainer，否则按图片地址异步加载
     */
    private void renderBackground(RatioFrameLayout contentContainer, Bitmap backBitmap) {
        // With a bitmap, the image is cropped to fill the container and a full-size overlay is
        // stacked on it; any view added to the container afterwards draws above both.
        if (backBitmap != null) {

            int bitmapWidth = backBitmap.getWidth();
            int bitmapHeight = backBitmap.getHeight();

            ImageView backgroundImageView = createImageView(getContext(), backBitmap);
            backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            contentContainer.addView(backgroundImageView,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            ImageView filterImageView = new ImageView(getContext());
            filterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            filterImageView.setImageResource(R.drawable.l7t);//盖在背景图上的遮罩

            contentContainer.addView(filterImageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {


            // The image view and overlay are added before the load starts, so when the callback
            // sets the bitmap it appears beneath the overlay that is already in place.
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView backgroundImageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                contentContainer.addView(backgroundImageView, layoutParams);
                ImageView filterImageView = new ImageView(getContext());
                filterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                filterImageView.setImageResource(R.drawable.l7t);
                contentContainer.addView(filterImageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new LoadCallback() {

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // The load finishes asynchronously, so adNode is checked when the result
                        // arrives; if it is null the result is dropped after logging and no view
                        // is touched.
                        boolean isAdValid = adNode != null;
                        if (!isAdValid) {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 9),
                                    StringDecoder.decode(new byte[]{}, 36));
                            return;
                        }

                        // A success with a null bitmap is handled like a failure: the container
                        // gets a fallback colour and the placeholder image stays empty.
                        if (bitmap == null) {
                            LogUtils.logDebug(logTag, StringDecryptKt.decrypt(new byte[]{}, 116));

                            contentContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 212)));
                            return;
                        }

                        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 37));
                        // Storing the loaded bitmap in cachedBitmap makes closeAd recycle it as
                        // well.
                        cachedBitmap = bitmap;
                        backgroundImageView.setImageBitmap(cachedBitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String error) {
                        boolean isAdValid = adNode != null;
                        if (!isAdValid) {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 64));
                            return;
                        }

                        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 187) + error);
                        contentContainer.setBackgroundColor(Color.parseColor(StringDecryptKt.decrypt(new byte[]{}, 139)));
                    }
                });
            } else {
                // With neither a bitmap nor a URL, only a flat background colour is set, and no
                // image or overlay view is added.
                contentContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 223)));
            }
        }

        // Runs after either branch without waiting for any pending load.
        LogUtils.logDebug(logTag, StringDecryptKt.decrypt(new byte[]{}, 39));
    }

    @Override
    public void initAd() {
        // The root is inflated without a parent and attached at the end of initAd with centred
        // MATCH_PARENT params.
        rootView = inflate(getContext(), R.layout.odh, null);
        // The call-to-action role is bound to the content container's id here and again below, so
        // the image area is the call-to-action target.
        viewRegistry = new ViewBinder.Builder(rootView)
                .setCtaId(R.id.f6r);
        contentContainer = rootView.findViewById(R.id.f6r);
        logoView = rootView.findViewById(R.id.qm2);
        // backgroundView and the text views come from this panel, not from rootView.
        bottomView = (RelativeLayout) inflate(getContext(), R.layout.uq_, null);
        TextView titleText = bottomView.findViewById(R.id.k98);
        backgroundView = bottomView.findViewById(R.id.qlp);
        viewRegistry.setTitleId(R.id.k98);
        TextView descText = bottomView.findViewById(R.id.cji);
        viewRegistry.setDescId(R.id.cji);

        TextView cta = bottomView.findViewById(R.id.uql);
        // The icon role is bound to the same view that shows the button text.
        viewRegistry.setIconId(R.id.uql);
        viewRegistry.setCtaId(R.id.f6r);
        titleText.setText(adData.getTitle());
        descText.setText(adData.getDesc());
        cta.setText(adData.getButtonText());
        childViews.add(titleText);
        childViews.add(descText);
        childViews.add(cta);
        // The logo is set only when the ad data supplies one; otherwise the layout's default
        // stays.
        if (adData.getLogoBitmap() != null) {
            logoView.setImageBitmap(adData.getLogoBitmap());
        }
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(rootView, layoutParams);
    }

    @Override
    public void closeAd() {
        // adNode is dereferenced unguarded, so closeAd expects an ad node to be bound.
        LogUtils.debug(logTag, StringDecryptKt.decrypt(new byte[]{}, 44) + adNode.getAdId());
        super.closeAd();

        // The bitmap is recycled only if it is not already recycled, and the field is cleared only
        // after recycling.
        if (cachedBitmap != null) {
            if (!cachedBitmap.isRecycled()) {
                cachedBitmap.recycle();
                cachedBitmap = null;
            }
        }
    }


    @Override
    public String getAdType() {
        return StringDecryptKt.decrypt(new byte[]{}, 80);
    }


    public RelativeLayout getBottomView() {
        return bottomView;
    }

    @Override
    public boolean isReady() {
        // Always reports ready; nothing here waits for the image.
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap backBitmap) {
        // This centred view is added after renderBackground has run, so it sits above the
        // background copy and the overlay.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(backBitmap);
        imageView.setId(R.id.vjr);
        backgroundView.setImageBitmap(backBitmap);//把backBitmap在图片模板里面和底部文字布局的背景图也绘制出来
        int width = backBitmap.getWidth();
        int height = backBitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Small bitmaps keep their pixel size instead of filling the container; for example, a
        // 120x300 bitmap gets 120x300 centred params, while a 150x150 bitmap fills the container
        // and FIT_CENTER keeps its aspect.
        if (width < 150 || height < 150) {
            params.width = width;
            params.height = height;
        }
        // The copy feeds the background while the original bitmap is still shown by imageView and
        // backgroundView. If copy returns null, renderBackground takes its URL-loading path.
        cachedBitmap = backBitmap.copy(Bitmap.Config.RGB_565, true);//把backBitmap复制一份缓存到cachedBitmap

        renderBackground(contentContainer, cachedBitmap);
        contentContainer.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View view) {
        // The media view fills the content container, and a non-empty cover URL is loaded into the
        // bottom panel's image.
        contentContainer.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(adData.getCoverUrl())) {
            ImageLoader.with(view.getContext()).load(adData.getCoverUrl()).into(backgroundView);
        }
    }
}
