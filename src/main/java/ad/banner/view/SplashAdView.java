/*
 * Builds a full-screen splash ad on top of NativeAdView. initAd inflates one of two layouts, fills
 * in the title, description and call-to-action text, registers the views for binding and creates a
 * four-second countdown. bindAdData starts that countdown. Its ticks show the remaining seconds,
 * and both its finish and a tap on the countdown go through closeAd, which cancels the timer
 * before the base close runs. The picture arrives later through setImageViewParams or
 * setMediaViewParams, which put it in the ratio container with a logo row pinned to the
 * bottom-right corner.
 */
package ad.banner.view;

import app.config2.StartupConfig;
import app.image.ImageLoader2.LoadCallback;
import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.view.base.NativeAdView;
import ads.view.NativeAdData;
import ads.view.ViewBinder;
import app.util.LogUtils;
import com.u.boh.StringDecoder;
import com.widget.RatioFrameLayout;
import com.ui.button.AdActionView;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mqa.jdsjzh.R;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decrypt;

public class SplashAdView extends NativeAdView {
    private static final String logTag = decryptString(new byte[]{}, 187);

    private TextView countdownText;
    /**
     * Null until initAd runs and only started by bindAdData, which is why closeAd and bindAdData
     * both check it for null.
     */
    private CounterCount countDownTimer;
    private boolean adClosed;
    /**
     * Holds the ad image or media view and the logo row; setImageViewParams and setMediaViewParams
     * change its aspect ratio.
     */
    private RatioFrameLayout ratioContainer;
    /**
     * Built in initAd but only attached to ratioContainer by setImageViewParams or
     * setMediaViewParams. A view can have only one parent, so calling both methods on one ad makes
     * the second addView of this row throw IllegalStateException.
     */
    private LinearLayout logoLayout;
    private boolean imageLoaded;
    private ViewGroup rootView;

    /**
     * Non-static inner class, so its callbacks can reach the enclosing view's countdown text and
     * closeAd.
     */
    private class CounterCount extends CountDownTimer {
        CounterCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates. For example, 3999 ms becomes 3 and 2500 ms becomes 2.
            long showCount = millisUntilFinished / 1000;
            // findViewById returns null when the inflated layout lacks that id, so ticks do
            // nothing in that case.
            if (SplashAdView.this.countdownText == null) return;
            // With the 4000 ms timer, the first tick already falls under four seconds, so the text
            // appears at once. The +1 makes the label count 4, 3, 2, 1 instead of 3 down to 0.
            if (showCount < 4) {
                SplashAdView.this.countdownText.setVisibility(VISIBLE);
                SplashAdView.this.countdownText.setText(decrypt(new byte[]{}, 150) + (showCount + 1) + decrypt(new byte[]{}, 40));
            }
        }

        @Override
        public void onFinish() {
            // Goes through the overridden closeAd, so the timer cancel and the base close happen
            // on this path as well.
            SplashAdView.this.closeAd();
        }
    }

    /**
     * Reads the label, version name and icon of this app's own package. On NameNotFoundException
     * the trace is printed and the three views keep their layout defaults.
     */
    private void showAppInfo() {
        TextView applicationName = rootView.findViewById(R.id.bcr);
        TextView applicationVersion = rootView.findViewById(R.id.t3b);
        ImageView appIcon = rootView.findViewById(R.id.h06);
        try {
            PackageManager pm = this.getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.getContext().getPackageName(), 0);
            int labelRes = pi.applicationInfo.labelRes;
            applicationName.setText(this.getContext().getResources().getString(labelRes));
            applicationVersion.setText(pi.versionName);
            appIcon.setImageDrawable(pi.applicationInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAd() {
        // Mode 0 picks layout ktn and container orientation 0. Any other value picks layout pi4
        // and orientation 1.
        int layoutStyle = StartupConfig.getInstance().getLayoutMode();
        if (layoutStyle == 0) {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ktn, null);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.pi4, null);
        }

        TextView titleTextView = rootView.findViewById(R.id.ngg);
        countdownText = rootView.findViewById(R.id.bnx);
        ratioContainer = rootView.findViewById(R.id.g1a);
        TextView descTextView = rootView.findViewById(R.id.na_);
        AdActionView ctaTextView = rootView.findViewById(R.id.gj7);
        // Despite the variable name, this is the action view's button TextView.
        TextView iconImageView = ctaTextView.getButtonView();

        // The id is set before the builder runs, so setIconId below resolves to this button.
        iconImageView.setId(R.id.o6d);
        // Gets the id that setLogoId registers, even though it only joins the view tree later.
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.pgw);

        // The CTA id is the ratio container's id, so the image area is what the binder treats as
        // the call-to-action view.
        viewRegistry = new ViewBinder.Builder(rootView).setIconId(R.id.o6d).setTitleId(R.id.ngg).setDescId(R.id.na_).setCtaId(R.id.g1a).setLogoId(R.id.pgw);
        if (layoutStyle == 0) {
            ratioContainer.setScreenOrientation(0);
        } else {
            ratioContainer.setScreenOrientation(1);
        }
        // Closes the ad automatically once the four-second countdown runs out
        countDownTimer = new CounterCount(4000, 100);
        // The background is registered first and stripped of padding and margins. This happens
        // even when adData is null.
        View bg = rootView.findViewById(R.id.uya);
        bg.setBackgroundColor(Color.WHITE);
        bg.setPadding(0, 0, 0, 0);
        // The cast requires the background's parent in the layout to be a FrameLayout; otherwise
        // it throws ClassCastException.
        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) bg.getLayoutParams();
        contentLayoutParams.setMargins(0, 0, 0, 0);
        bg.setLayoutParams(contentLayoutParams);
        childViews.add(bg);
        // Without ad data, no text or listeners are set and rootView is never added. The timer has
        // still been created, so bindAdData can start it.
        if (null == adData) {
            return;
        }

        if (null != ctaTextView) {
            // Color.parseColor throws IllegalArgumentException if a decoded string is not a valid
            // color.
            ctaTextView.setButtonColor(Color.parseColor(decryptString(new byte[]{}, 39)));
            ctaTextView.setRipplesColor(Color.parseColor(decrypt(new byte[]{}, 59)));
        }

        // An empty description becomes "", while an empty title or button text falls back to
        // decoded defaults.
        String desc = !TextUtils.isEmpty(adData.getDesc()) ? adData.getDesc() : "";
        String title = !TextUtils.isEmpty(adData.getTitle()) ? adData.getTitle() : decrypt(new byte[]{}, 254);
        String callToAction = !TextUtils.isEmpty(adData.getButtonText()) ? adData.getButtonText() : decryptString(new byte[]{}, 131);
        if (titleTextView != null && !TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        // When the description is empty, the title is shown in its place. For example, desc "" and
        // title "Game" makes descTextView show "Game".
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            desc = TextUtils.isEmpty(desc) ? title : desc;
            descTextView.setVisibility(VISIBLE);
            descTextView.setText(desc);
        }
        childViews.add(ratioContainer);
        childViews.add(ctaTextView);
        TextView actionButton = ctaTextView.getButtonView();
        actionButton.setText(callToAction);
        // Needs rootView, so it must run after inflation.
        showAppInfo();
        // Dereferences countdownText, so the layout must contain that view.
        setListener(ctaTextView);
        LogUtils.logDebug(decrypt(new byte[]{}, 210), decrypt(new byte[]{}, 3));
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        addView(rootView, rootParams);
    }

    @Override
    public void closeAd() {
        // closeAd can run before initAd, when no timer exists yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.closeAd();
    }

    public SplashAdView(Context context, NativeAdData adData) {
        super(context, adData);
    }

    @Override
    public String getAdType() {
        return decrypt(new byte[]{}, 197);
    }

    @Override
    public void bindAdData(AdContext adData, String id) {
        // The countdown starts at binding, not at initAd, so the four seconds are counted from
        // when data is bound.
        super.bindAdData(adData, id);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public boolean isReady() {
        // Always reports ready. As a side effect, it makes this view fill its parent and be
        // centered.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        rootParams.gravity = Gravity.CENTER;
        setLayoutParams(rootParams);
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap imageBitmap) {
        // A null bitmap marks the ad as not loaded. If the retry count is anything other than -1,
        // the request gets an empty label. At -1, a LOAD_FAILED event is dispatched with the
        // request's value and extra.
        if (imageBitmap == null) {
            LogUtils.logDebug(decrypt(new byte[]{}, 85), decryptString(new byte[]{}, 20));
            imageLoaded = false;
            if (adNode.getRetryCount() != -1) {
                adNode.setLabel(decrypt(new byte[]{}, 75), "");
            } else {
                AdRequest.dispatch(adNode.getValue(decryptString(new byte[]{}, 21)),
                        AdRequest.AdActionListenerTags.LOAD_FAILED, adNode.getExtra());
            }
            loaded = false;
            return;
        }

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(imageBitmap);
        imageView.setId(R.id.vjr);

        int bitWidth = imageBitmap.getWidth();
        int bitHeight = imageBitmap.getHeight();
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;

        // Images under 150 px on either side keep their own pixel size instead of filling the
        // container. For example, 120x300 stays 120x300.
        if (bitWidth < 150 || bitHeight < 150) {
            imageParams.width = bitWidth;
            imageParams.height = bitHeight;
        }
        // Only wider-than-tall bitmaps change the ratio. For example, 1200x628 gives about 1.91.
        // Square and portrait bitmaps keep the container's current ratio.
        if (bitWidth > bitHeight) {
            float ratio = bitWidth * 1.0f / bitHeight;
            ratioContainer.setRatio(ratio);
        }
        // The image is added before the logo row, so the logo draws on top of it.
        ratioContainer.addView(imageView, imageParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        ratioContainer.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        imageViewParams.gravity = Gravity.CENTER;
        // Fixed 4:3 ratio for media views, whatever their content size.
        ratioContainer.setRatio(1.3333334F);
        LogUtils.logDebug(decrypt(new byte[]{}, 204),
                decrypt(new byte[]{}, 121) + 1.3333334F);
        // Passing null takes the URL branch, which places a placeholder image and a mask under the
        // media view.
        addImageToContainer(ratioContainer, null);
        // The media view is added after the placeholder and mask, so it sits above them.
        ratioContainer.addView(mediaView, imageViewParams);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        ratioContainer.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }

    /**
     * With a bitmap, it adds the image plus a full-size mask overlay at once. With null, it adds
     * the same pair with an empty image and fills it asynchronously from getImageUrl. An empty URL
     * adds nothing.
     */
    private void addImageToContainer(RatioFrameLayout container, Bitmap imageBitmap) {
        if (imageBitmap != null) {
            ImageView imageView = createImageView(getContext(), imageBitmap);
            container.addView(imageView, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT)
            );
            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.l7t);
            container.addView(maskView, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT)
            );
        } else {
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                ImageView imageView = createImageView(getContext(), null);
                container.addView(imageView, new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT)
                );
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.l7t);
                container.addView(maskView, new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT)
                );
                // The loaded bitmap is set on the image view added above. Load failures are only
                // logged, leaving the placeholder empty.
                loadImage(url, new LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String error) {
                        LogUtils.logDebug(decrypt(new byte[]{}, 191),
                                decryptString(new byte[]{}, 55) + error);
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap loadedBitmap) {
                        // If the view's adNode is null by the time the load finishes, the bitmap
                        // is dropped.
                        if (getAdInfo(SplashAdView.this) == null) {
                            LogUtils.debug(decryptString(new byte[]{}, 96),
                                    decrypt(new byte[]{}, 162));
                            return;
                        }
                        if (loadedBitmap == null) {
                            LogUtils.logDebug(decryptString(new byte[]{}, 41),
                                    decrypt(new byte[]{}, 20));
                            return;
                        }
                        LogUtils.logDebug(decryptString(new byte[]{}, 227),
                                decryptString(new byte[]{}, 49));
                        imageView.setImageBitmap(loadedBitmap);
                    }
                });
            }
        }
        LogUtils.logDebug(decrypt(new byte[]{}, 232), decrypt(new byte[]{}, 194));
    }

    private void setListener(AdActionView adActionView) {
        // The empty listener makes the whole view clickable, so taps on its empty areas are
        // consumed here and do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping the countdown closes the ad before the timer ends.
        countdownText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        setDownloadListener(adActionView.getButtonView());
    }

    /**
     * Static accessor for the private countdown view.
     */
    public static TextView getCountdownText(SplashAdView adView) {
        return adView.countdownText;
    }

    /**
     * Static accessor for the inherited adNode. The load callback above uses it to check that the
     * request still exists.
     */
    public static AdRequest getAdInfo(SplashAdView adView) {
        return adView.adNode;
    }
}
