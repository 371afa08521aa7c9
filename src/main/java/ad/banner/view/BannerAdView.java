/*
 * Builds a banner-style native ad whose CTA text, title, description, media area and close button
 * come from an inflated layout. initAd must run first, because every other method here uses the
 * views it assigns. After that, setImageViewParams (given a bitmap) or setMediaViewParams (given a
 * view) fills the media area. Both go through addAdImage, which lays a background picture and the
 * l7t overlay, and only then add the main content and the logo row. bindAdData starts a looping
 * animation on the CTA text, closeAd frees the bitmap held in cachedBitmap, and isReady sizes the
 * whole view from heightDp.
 */
package ad.banner.view;

import ad.bridge.AdContext;
import ad.view.base.AdInteraction;
import ads.view.NativeAdData;
import ads.view.ViewBinder;
import ad.view.base.NativeAdView;
import app.image.ImageLoader2;
import app.util.display.DisplayUtils;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;
import com.widget.RatioFrameLayout;

public class BannerAdView extends NativeAdView {

    /**
     * Static and mutable, so one value is shared by every instance. It sets both the view height
     * in isReady and, through the 16:9 rule in initAd, the media width.
     */
    private static int heightDp = 100;
    private static final String textKey = StringDecoder.decode(new byte[]{}, 169);
    /**
     * Created in initAd with id pgw and pinned to the footer's bottom-right corner. That id is the
     * one passed to setLogoId, and setGGLogo puts the logo into this row.
     */
    private LinearLayout buttonRow;

    /**
     * Holds the CTA text, not the ad title: its id o6d is registered with setCtaId. bindAdData
     * animates it and the download callbacks rewrite its text.
     */
    private TextView titleView;

    private RatioFrameLayout mediaContainer;
    private ViewGroup contentView;
    private RelativeLayout footer;
    /**
     * Set either to the RGB_565 copy made in setImageViewParams or to the bitmap loaded in
     * addAdImage; closeAd recycles whichever one it holds last.
     */
    private Bitmap cachedBitmap;

    public BannerAdView(@NonNull Context context, NativeAdData adData) {
        super(context,adData);
    }

    /**
     * Adds up to two full-size children to adRoot before the caller adds its own content, so that
     * content draws on top. A non-null bitmap is shown at once under the overlay. A null bitmap
     * with an image URL gets an empty image view under the overlay and is filled later by the
     * async load. With neither, only a background color is set.
     */
    private void addAdImage(final FrameLayout adRoot, Bitmap bitmap) {
        if (bitmap != null){
            adRoot.addView(createImageView(getContext(),bitmap),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageResource(R.drawable.l7t);
            adRoot.addView(view,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }else {
            String miniIcon = getImageUrl();
            if (!TextUtils.isEmpty(miniIcon)) {

                final ImageView imageView = createImageView(getContext(), null);
                adRoot.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageResource(R.drawable.l7t);
                adRoot.addView(view,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Both callbacks return early when nativeViewBinder is null, so a load that
                // finishes after that point changes no view.
                loadImage(miniIcon, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String error) {
                        if (nativeViewBinder == null){
                            LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 127),
                                    StringDecoder.decode(new byte[]{}, 27));
                            return;
                        }
                        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 224),
                                StringDecoder.decode(new byte[]{}, 23)+error);
                        // On a failed load the container shows a solid color instead of an image;
                        // the empty image view and the overlay stay in place.
                        adRoot.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 35)));
                    }
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (nativeViewBinder == null){
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 33),
                                    StringDecoder.decode(new byte[]{}, 44));
                            return;
                        }
                        if (bitmap == null){
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 19),
                                    StringDecoder.decode(new byte[]{}, 80));
                            adRoot.setBackgroundColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{}, 106)));
                            return;
                        }
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 55),
                                StringDecryptKt.decryptString(new byte[]{}, 150));
                        // Storing the loaded bitmap here means closeAd recycles it. The image view
                        // was added before the overlay, so the overlay stays above it.
                        cachedBitmap = bitmap;
                        imageView.setImageBitmap(cachedBitmap);
                    }
                });
            }else {
                adRoot.setBackgroundColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{}, 32)));
            }
        }
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 9),
                StringDecryptKt.decryptString(new byte[]{}, 240));
    }

    @Override
    public void initAd() {
        // Inflated with a null root, so the root's XML layout params are dropped; the params below
        // give it full width, content height and bottom gravity.
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.vc,null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(contentView, params);
        footer = findViewById(R.id.uya);
        titleView = findViewById(R.id.o6d);
        TextView footerTitle = findViewById(R.id.ngg);
        TextView footerDesc = findViewById(R.id.na_);
        mediaContainer = findViewById(R.id.g1a);
        ImageView closeButton = findViewById(R.id.bnx);
        // Built in code rather than in the layout, and given id pgw so that setLogoId below can
        // refer to it.
        buttonRow = new LinearLayout(getContext());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setId(R.id.pgw);
        RelativeLayout.LayoutParams buttonRowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonRowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footer.addView(buttonRow, buttonRowParams);
        // The CTA id maps to titleView, while the title id maps to footerTitle (ngg) and the
        // description id to na_.
        viewRegistry = new ViewBinder.Builder(contentView)
                .setCtaId(R.id.o6d)
                .setMediaId(R.id.g1a)
                .setLogoId(R.id.pgw)
                .setTitleId(R.id.ngg)
                .setDescId(R.id.na_);
        // media area keeps a 16:9 ratio to the banner height
        ViewGroup.LayoutParams layoutParams = mediaContainer.getLayoutParams();
        // The multiplication runs before the integer division to keep precision. At density 2.0,
        // 100 dp is 200 px, and 200*16/9 gives 355; computing 200/9*16 would give 352.
        layoutParams.width = DisplayUtils.dp2px(getContext(),heightDp) * 16/9;
        mediaContainer.setLayoutParams(layoutParams);
        childViews.add(footer);
        childViews.add(mediaContainer);
        childViews.add(titleView);
        childViews.add(footerTitle);
        String desc = "";
        if (!TextUtils.isEmpty(adData.getDesc())) {
            desc = adData.getDesc();
        }
        // A null or empty description hides the field as INVISIBLE rather than GONE, so it still
        // takes up its space in the layout.
        if (!TextUtils.isEmpty(desc)) {
            footerDesc.setText(desc);
        } else {
            footerDesc.setVisibility(INVISIBLE);
        }
        // A missing button text falls back to a decoded default label.
        String btn = adData.getButtonText();
        if (!TextUtils.isEmpty(btn)) {
            titleView.setText(btn);
        } else {
            titleView.setText(StringDecryptKt.decryptString(new byte[]{}, 234));
        }
        footerTitle.setText(!TextUtils.isEmpty(adData.getTitle())?adData.getTitle():StringDecryptKt.decryptString(new byte[]{}, 60));

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Closing goes through the closeAd override below, so the bitmap is recycled as well.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
        setDownloadListener(titleView);
    }
    @Override
    public void closeAd() {
        super.closeAd();
        // The isRecycled check and the reset to null prevent a second recycle when closeAd runs
        // again.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }
    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 83);
    }
    @Override
    public void bindAdData(AdContext adContext, String appKey) {
        super.bindAdData(adContext, appKey);
        AnimatorSet buttonAnimatorSet = new AnimatorSet();
        // The 13 keyframes swing the value between +15 and -15 three times and end at 0. The set's
        // 1000 ms duration applies to this child animator, and the infinite repeat loops that
        // pattern. The set is kept in animator.
        ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(titleView, StringDecoder.decode(new byte[]{}, 48), 0f, 15f, 0f,-15f, 0f, 15f, 0f,-15f, 0f, 15f, 0f,-15f, 0f);
        buttonAnimator.setRepeatCount(ValueAnimator.INFINITE);
        buttonAnimatorSet.setDuration(1000);
        buttonAnimatorSet.play(buttonAnimator);
        animator = buttonAnimatorSet;
        buttonAnimatorSet.start();

    }
    @Override
    public boolean isReady() {
        // The -1 width is MATCH_PARENT and the height is heightDp converted to pixels. The method
        // always returns true.
        setLayoutParams(new FrameLayout.LayoutParams(-1,
                DisplayUtils.dp2px(getContext(),heightDp)));
        return true;
    }
    @Override
    public void setDownloadListener(final TextView textView) {
        // Each text change happens only when the ad has its own button text. A failure restores
        // that text, and progress updates are ignored.
        adData.setDownloadCallback(new ads.view.AdDataBase.DownloadCallback() {
            @Override
            public void onDownloadStart() {
                if (!TextUtils.isEmpty(adData.getButtonText())) {
                    if (textView != null) {
                        textView.setText(StringDecryptKt.decryptString(new byte[]{}, 192));
                    }
                }
            }
            @Override
            public void onProgress(int progress) {

            }
            @Override
            public void onSuccess() {
                if (!TextUtils.isEmpty(adData.getButtonText())) {
                    if (textView != null) {
                        textView.setText(StringDecoder.decode(new byte[]{}, 115));
                    }
                }
            }
            @Override
            public void onFailure(int code, String message) {
                if (!TextUtils.isEmpty(adData.getButtonText())) {
                    if (textView != null) {
                        textView.setText(adData.getButtonText());
                    }
                }
            }
        });
    }
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.vjr);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mediaParams.gravity = android.view.Gravity.CENTER;
        // Since width equals height, this reduces to a square smaller than 150 px. Example:
        // 100x100 is shown at its own size, centered; 100x200 and 200x200 fill the container, with
        // FIT_CENTER keeping the aspect ratio.
        if (width == height && (width < 150 || height < 150)){
            mediaParams.width = width;
            mediaParams.height = height;
        }
        // A mutable RGB_565 copy is used for the background, at 2 bytes per pixel and without
        // alpha, while the original bitmap is shown on top in imageView.
        cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        addAdImage(mediaContainer,cachedBitmap);
        // Added after addAdImage, so the main image draws above the background and the overlay.
        mediaContainer.addView(imageView, mediaParams);
        setGGLogo(buttonRow);
    }
    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 先添加默认的封面图
        Bitmap fallbackBg = adData.getImageBitmap();
        // May be null; addAdImage then loads the background from the image URL, or falls back to a
        // solid color.
        addAdImage(mediaContainer,fallbackBg);
        // 再添加媒体view
        mediaContainer.addView(view, mediaParams);
        setGGLogo(buttonRow);
    }
}
