/*
 * Builds and places a native ad view. initAd picks and inflates a layout from the ad node's layout
 * type. It then fills the text, image and call-to-action views and registers their ids with the
 * ViewBinder builder and the base class's childViews list. isReady reads size and margin config
 * from adNode, fits it to the visible screen, sets this view's FrameLayout params and per-layout
 * button and text sizes, and writes the final values back into adNode. bindAdData decides when the
 * close button appears. setImageViewParams and setMediaViewParams put the creative into
 * adRenderer, above a background and mask that setupBackground adds first.
 */
package ad.sdk.core.view.nativead;

import vendor.image.loader.ImageLoader;
import ad.resources.drawable.ids.image.ImageResources;
import app.eventlog.config.SdkManager;
import app.image.ImageLoader2.LoadCallback;
import app.util.IntPair;
import app.util.LogUtils;
import app.util.DeviceUtils;
import app.toast.ActivityUtils;
import app.util.display.DisplayUtils;
import ad.bridge.AdContext;
import ad.bridge.AppContext;
import ad.sdk.core.view.AdEventTypes;
import ads.view.NativeAdData;
import ads.view.ViewBinder;
import ad.sdk.core.view.base.BaseNativeAdView;
import app.weighted.selection.WeightedSelector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.u.boh.StringDecoder;
import com.widget.RatioFrameLayout;

import java.util.HashMap;

public class NativeAdView extends BaseNativeAdView {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, 74);
    /**
     * Root of the layout inflated in initAd; every later view lookup goes through it, so it must
     * be set before bindTextViews or isReady run.
     */
    private ViewGroup adRootView;
    /** 广告图片 */
    private ImageView adImageView;
    /**
     * Layout resource chosen by resolveLayoutRes from layoutType; it must be set before inflation
     * in initAd.
     */
    private int layoutRes;
    /**
     * Display size read once in initAd; isReady uses the width to center a clamped ad and both
     * values as the full-screen size for layout type 1.
     */
    private int screenWidth;
    private int screenHeight;
    private TextView titleView;
    private int status;
    /**
     * Layout type from adNode, kept in 0–7 because resolveLayoutRes turns unknown values into 0;
     * isReady branches on it again for sizing.
     */
    private int layoutType;
    /**
     * Set equal to adWidth in isReady, so the ad is square unless layout type 1 or 3 overrides it.
     */
    private int adHeight;
    private int adWidth;
    /**
     * Read from config in isReady, possibly changed by the clamp or by layout type 1, then written
     * back to adNode config.
     */
    private int topMargin;
    private int leftMargin;
    private int extraOffset;
    /**
     * Starts INVISIBLE in initAd; bindAdData later hides it fully, shows it after a delay, or
     * shows it at once.
     */
    private ImageView closeButton;
    private TextView ctaLabel;
    private TextView headlineView;
    private TextView subtitleView;
    /** 详情*/
    private TextView detailView;
    private TextView actionButton;
    private TextView openView;
    private TextView skipView;
    /** 下载的文字*/
    private TextView ctaButton;
    private RatioFrameLayout adRenderer;
    /**
     * Bitmap this view owns for the background: either a copy made in setImageViewParams or the
     * bitmap from the backdrop load. closeAd recycles it.
     */
    private Bitmap backupBitmap;
    private LinearLayout bottomBar;
    private boolean destroyed;
    private boolean imageLoaded;
    private AdContext adContext;

    public NativeAdView(@NonNull Context context, @NonNull NativeAdData lorveNo) {
        super(context, lorveNo);
    }

    /**
     * The order of steps matters. resolveLayoutRes must run first so inflation uses the right
     * layout, and adRootView must exist before bindTextViews and the lookups. The layout must
     * contain the close button and renderer ids, because both are used without null checks.
     */
    @Override
    public void initAd() {
        resolveLayoutRes();

        // The cast needs the named system service to return a WindowManager; the metrics then give
        // the full display size stored in screenWidth and screenHeight.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(StringDecoder.decode(new byte[]{}, 99));
        DisplayMetrics metrics = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Inflated with no parent, so the XML root's layout params are not applied; the root is
        // added at the end of this method with explicit MATCH_PARENT params instead.
        adRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutRes, null);
        closeButton = adRootView.findViewById(R.id.bnx);
        adRenderer = adRootView.findViewById(R.id.g1a);

        titleView = adRootView.findViewById(R.id.na_);
        ctaButton = adRootView.findViewById(R.id.o6d);
        adImageView = adRootView.findViewById(R.id.qlp);
        headlineView = adRootView.findViewById(R.id.ngg);
        bottomBar = adRootView.findViewById(R.id.pgw);
        View mask = adRootView.findViewById(R.id.uya);
        // Runs only after adRootView exists, because it looks up the overlay views inside it and
        // does nothing unless adData has a title.
        bindTextViews();
        // The builder is stored in the base field viewRegistry, so the later setDescId, setTitleId
        // and setIconId calls in this method add to the same binder.
        ViewBinder.Builder adRendererBuilder = viewRegistry = new ViewBinder.Builder(adRootView)
                .setCtaId(R.id.g1a)
                .setLogoId(R.id.pgw);
        // When the layout has an image view, its id is the one passed to setCloseId.
        if (adImageView != null)
            adRendererBuilder.setCloseId(adImageView.getId());
        adRenderer.setScreenOrientation(1);
        // The mask and the renderer go into the base class's childViews list together with the
        // call-to-action button added further down.
        childViews.add(mask);
        childViews.add(adRenderer);

        // The image loads only when the layout has an image view and the URL is non-empty. If
        // adNode is null by the time the load finishes, the bitmap is dropped with a warning
        // instead of being shown.
        if (adImageView != null && !TextUtils.isEmpty(adData.getImageUrl())) {
            loadImage(adData.getImageUrl(), new LoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    if (adNode == null) {
                        LogUtils.logWarn(StringDecoder.decode(new byte[]{}, 103),
                                StringDecoder.decode(new byte[]{}, 192));
                        return;
                    }
                    adBitmap = bitmap;
                    adImageView.setImageBitmap(adBitmap);
                }

                @Override
                public void onLoadFail(String imageUrl, String message) {
                }
            });
        }

        // Missing fields get fallbacks: the headline and button text take fixed strings, while the
        // subtitle becomes empty.
        String headline, subtitle, buttonText;

        if (!TextUtils.isEmpty(adData.getHeadline())) {
            headline = adData.getHeadline();
        } else {
            headline = StringDecoder.decode(new byte[]{}, 84);
        }
        if (!TextUtils.isEmpty(adData.getSubtitleText())) {
            subtitle = adData.getSubtitleText();
        } else {
            subtitle = "";
        }

        if (!TextUtils.isEmpty(adData.getDownLoadButtonText())) {
            buttonText = adData.getDownLoadButtonText();
        } else {
            buttonText = StringDecoder.decode(new byte[]{}, 107);
        }
        if (headlineView != null) {
            headlineView.setText(headline);
            viewRegistry.setDescId(headlineView.getId());
        }

        // The title view prefers the subtitle and falls back to the headline. For example,
        // subtitle "" and headline "Sale" show "Sale", and its id is registered as the title.
        if (!TextUtils.isEmpty(subtitle) || !TextUtils.isEmpty(headline)) {
            String title = TextUtils.isEmpty(subtitle)
                    ? headline
                    : subtitle;
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
                viewRegistry.setTitleId(titleView.getId());
            }
        }
        // Only when the layout has this button is it made clickable, given the button text and
        // registered with the icon id.
        if (ctaButton != null) {
            childViews.add(ctaButton);
            ctaButton.setText(buttonText);
            viewRegistry.setIconId(R.id.o6d);
        }
        // INVISIBLE keeps the button's space in the layout while hidden; bindAdData decides when
        // it becomes visible.
        closeButton.setVisibility(INVISIBLE);
        setupListeners();

        // The inflated root fills this view and is centered; isReady later sizes and places this
        // view itself inside its FrameLayout parent.
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        adParams.gravity = Gravity.CENTER;
        addView(adRootView, adParams);

    }

    /**
     * adNode must be non-null here, because its id is read for the log before super.closeAd runs.
     */
    @Override
    public void closeAd() {

        LogUtils.logWarn(
                StringDecoder.decode(new byte[]{}, 235),
                StringDecoder.decode(new byte[]{}, 152) + adNode.getAdId()
        );

        super.closeAd();


        // The isRecycled check and nulling the field let closeAd run again without recycling the
        // same bitmap twice. The bitmap is released only after super.closeAd.
        if (backupBitmap != null && !backupBitmap.isRecycled()) {
            backupBitmap.recycle();
            backupBitmap = null;
        }

    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 134);

    }

    /**
     * Fills the overlay group only when adData has a title. Each lookup is unchecked, so a layout
     * without one of these ids throws. The catch then swallows it, possibly leaving the overlay
     * shown but partly filled.
     */
    private void bindTextViews() {
        try {
            String title = adData.getTitle();
            if (!TextUtils.isEmpty(title)) {
                RelativeLayout adMask = adRootView.findViewById(R.id.wv9);
                ctaLabel = adRootView.findViewById(R.id.x9i);
                detailView = adRootView.findViewById(R.id.vry);
                subtitleView = adRootView.findViewById(R.id.oq2);
                openView = adRootView.findViewById(R.id.g5g);
                skipView = adRootView.findViewById(R.id.tv8);
                actionButton = adRootView.findViewById(R.id.zdi);
                // The overlay is made visible before any text is set, so a failure further down
                // leaves it visible.
                adMask.setVisibility(View.VISIBLE);
                String detail = adData.getDesc();
                String actionText = adData.getCtaText();

                ctaLabel.setText(title);

                detailView.setText(detail);
                subtitleView.setText(actionText);
                LogUtils.logWarn(StringDecoder.decode(new byte[]{}, 117),
                        StringDecoder.decode(new byte[]{}, 37)
                                + title
                                + StringDecoder.decode(new byte[]{}, 245)
                                + detail + StringDecoder.decode(new byte[]{}, 181) + actionText
                );
                openView.setText(StringDecoder.decode(new byte[]{}, 84));
                // Wiring as it stands: openView reports the OPEN target, skipView reports LOGO,
                // and actionButton reports SKIP.
                openView.setOnClickListener(view -> onOpenClick(view));
                skipView.setText(StringDecoder.decode(new byte[]{}, 106));
                skipView.setOnClickListener(view -> onLogoClick(view));
                actionButton.setText(StringDecoder.decode(new byte[]{}, 40));
                actionButton.setOnClickListener(view -> onSkipClick(view));
            } else {
                LogUtils.logWarn(StringDecoder.decode(new byte[]{}, 144),
                        StringDecoder.decode(new byte[]{}, 198)
                );
            }
        } catch (Throwable e) {
            e.printStackTrace();

            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 162),
                    StringDecoder.decode(new byte[]{}, 248) + e);
        }
    }

    /**
     * Each click handler passes adData its own target type together with the clicked view.
     */
    private void onOpenClick(View view) {
        adData.reportClick(AdEventTypes.Click.Target.OPEN, view);
    }

    private void onLogoClick(View view) {
        adData.reportClick(AdEventTypes.Click.Target.LOGO, view);
    }

    private void onSkipClick(View view) {
        adData.reportClick(AdEventTypes.Click.Target.SKIP, view);
    }

    /**
     * Returns true after sizing and placing this view from adNode config, or false when the layout
     * does not fit or any step throws. A missing or non-numeric config value makes
     * Integer.parseInt throw NumberFormatException, which is caught at the end: an event is logged
     * and the method returns false.
     */
    @Override
    public boolean isReady() {
        try {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 25),
                    StringDecoder.decode(new byte[]{}, 224) + adNode.getAdId()
            );
            // The visible screen size is the bound used for clamping and for the percentage
            // placement below.
            IntPair desc = DeviceUtils.getVisibleScreenSize(AppContext.getInstance().getContext());
            int safeWidth = desc.getFirst();
            int safeHeight = desc.getSecond();

            int width = Integer.parseInt(adNode.getConfig(StringDecoder.decode(new byte[]{}, 101)));
            int height = Integer.parseInt(adNode.getConfig(StringDecoder.decode(new byte[]{}, 52)));
            // isPad first means "a configured dimension is zero" and is only then replaced by the
            // tablet check. When both dimensions are non-zero it stays false, and the zero-size
            // branch below reads it that way. Example: width 0 on a tablet gives width safeWidth
            // and height WRAP_CONTENT.
            boolean isPad = width == 0 || height == 0;
            if (isPad) {
                isPad = ActivityUtils.isTablet(SdkManager.obtainInstance().getContext());
                if (isPad) {
                    width = safeWidth;
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    height = safeHeight;
                }
            }
            // The weighted pick returns a percentage pair; the layout listener below treats -1 on
            // an axis as unset.
            Pair<Integer, Integer> margins = WeightedSelector.pickWeighted(adNode.getConfig(StringDecoder.decode(new byte[]{}, 116)));
            int positionX = margins.first;
            int positionY = margins.second;
            float marginFactorX, marginFactorY;
            // One percent of the visible size in pixels; for example, safeWidth 1080 gives 10.8 px
            // for each percent.
            marginFactorX = safeWidth / 100f;
            marginFactorY = safeHeight / 100f;

            int defaultLeft = Integer.parseInt(adNode.getConfig(StringDecoder.decode(new byte[]{77, 103, 61, 61, 10}, 61)));
            int defaultTop = Integer.parseInt(adNode.getConfig(StringDecoder.decode(new byte[]{}, 66)));
            // adWidth is also used as the height (adHeight is set equal to it below), so a single
            // config value sets both sides.
            adWidth = Integer.parseInt(adNode.getConfig(StringDecoder.decode(new byte[]{109, 4, 98, 27, 123}, 181)));
            leftMargin = Integer.parseInt(adNode.getConfig(StringDecoder.decode(new byte[]{69, 103, 61, 61, 10}, 237)));
            topMargin = Integer.parseInt(adNode.getConfig(StringDecoder.decode(new byte[]{113, 81, 61, 61, 10}, 106)));

            LogUtils.logDebug(StringDecoder.decode(new byte[]{101, 66, 49, 111, 75, 48, 73, 73, 99, 54, 55, 114, 121,
                            111, 116, 49, 97, 48, 104, 80, 114, 119, 61, 61, 10}, 131),
                    StringDecoder.decode(new byte[]{73, 48, 115, 109, 88, 66, 86, 80, 102, 101, 101, 117, 112, 113, 107,
                            61, 10}, 26)
                            + adNode.getAdId()
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{101, 66, 49, 111, 75, 48, 73, 73, 99, 54, 55, 114, 121,
                            111, 116, 49, 97, 48, 104, 80, 114, 119, 61, 61, 10}, 131),
                    StringDecoder.decode(new byte[]{107, 102, 75, 67, 54, 111, 102, 88, 107, 108, 65, 85, 68, 70, 89,
                            61, 10}, 81)
                            + safeWidth
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{30, 123, 14, 77, 36, 110, 21, -56, -115, -84, -19, 19,
                            13, 46, 41, -55}, 218),
                    StringDecoder.decode(new byte[]{43, 90, 114, 113, 103, 117, 43, 47, 53, 83, 116, 105, 97, 84, 80,
                            101, 10}, 157)
                            + safeHeight
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{120, 29, 104, 43, 66, 8, 115, -82, -21, -54, -117, 117,
                            107, 72, 79, -81}, 131),
                    StringDecoder.decode(new byte[]{103, 14, 104, 17, 113}, 34)
                            + width
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{126, 27, 110, 45, 68, 14, 117, -88, -19, -52, -115, 115,
                            109, 78, 73, -87}, 182),
                    StringDecoder.decode(new byte[]{104, 13, 102, 12, 108, 38}, 56)
                            + height
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{-50, -85, -34, -99, -12, -66, -59, 24, 93, 124, 61, -61,
                            -35, -2, -7, 25}, 172),
                    StringDecoder.decode(new byte[]{49, 98, 122, 81, 103, 118, 73, 61, 10}, 241)
                            + positionX
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93,
                            126, 121, -103}, 224),
                    StringDecoder.decode(new byte[]{-89, -50, -94, -16, -127}, 74)
                            + positionY
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{78, 70, 69, 107, 90, 119, 53, 69, 80, 43, 75, 110, 104,
                            115, 99, 53, 74, 119, 81, 68, 52, 119, 61, 61, 10}, 69),
                    StringDecoder.decode(new byte[]{61, 94, 46, 70, 43, 123, 62}, 119)
                            + screenWidth
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{-50, -85, -34, -99, -12, -66, -59, 24, 93, 124, 61, -61,
                            -35, -2, -7, 25}, 4),
                    StringDecoder.decode(new byte[]{101, 6, 118, 30, 115, 35, 121}, 83)
                            + screenHeight
            );

            // Shrinks the square so it ends at the bottom of the visible area, then centers it
            // horizontally on the full screen width. Example: safeHeight 1000, topMargin 200,
            // adWidth 900 gives 1100 > 1000, so adWidth becomes 800 and, with screenWidth 1920,
            // leftMargin becomes (1920 - 800) / 2 = 560.
            if (adWidth + topMargin > safeHeight) {
                adWidth = safeHeight - topMargin;
                leftMargin = (screenWidth - adWidth) / 2;
            } else if (topMargin > safeHeight) {
                adNode.logEvent(StringDecoder.decode(new byte[]{-83, -100, -89}, 244),
                        StringDecoder.decode(new byte[]{99, -122, 4, -75, 88, -62, 119, 56, -94, 64, -105, -65, 120,
                                -41, 12, 14, 103, 84, 110}, 53), "", "");
                loaded = false;
                return false;
            }

            adHeight = adWidth;
            LogUtils.logDebug(StringDecoder.decode(new byte[]{-2, -101, -18, -83, -60, -114, -11, 40, 109, 76, 13, -13,
                            -19, -50, -55, 41}, 134),
                    StringDecoder.decode(new byte[]{115, 27, 118, 12, 93}, 160)
                            + topMargin
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93,
                            126, 121, -103}, 56),
                    StringDecoder.decode(new byte[]{115, 27, 118, 12, 92}, 40)
                            + leftMargin
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{110, 118, 117, 79, 122, 97, 84, 117, 108, 85, 103, 78, 76,
                            71, 50, 84, 106, 97, 54, 112, 83, 81, 61, 61, 10}, 170),
                    StringDecoder.decode(new byte[]{113, 25, 116, 14, 81}, 129)
                            + adWidth
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{-96, -59, -80, -13, -102, -48, -85, 118, 51, 18, 83, -83,
                            -77, -112, -105, 119}, 103),
                    StringDecoder.decode(new byte[]{103, 43, 117, 71, 47, 76, 119, 61, 10}, 30)
                            + adHeight
            );
            FrameLayout.LayoutParams params;
            // With no usable size, the view gets a square of safeWidth (tablet) or safeHeight, and
            // a layout listener positions it once its real size is known.
            if (adWidth == 0 || adHeight == 0) {
                if (isPad) {
                    params = new FrameLayout.LayoutParams(safeWidth, safeWidth);

                } else {
                    params = new FrameLayout.LayoutParams(safeHeight, safeHeight);
                }
                // Places the view by percentage of the screen once its measured size is known
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // These fields keep the last computed position and the last measured size
                    // between layout passes.
                    public int ctaLabelX;
                    public int ctaLabelY;
                    public int height = 0;
                    public int width = 0;

                    @Override
                    public void onGlobalLayout() {
                        // setLayoutParams at the end of this callback triggers another layout
                        // pass. Returning when the size has not changed stops that loop once the
                        // view is stable; any size change recomputes the position.
                        if (height == getHeight() && width == getWidth()) {
                            return;
                        }
                        int verticalPercent = positionY;
                        int horizontalPercent = positionX;
                        height = getHeight();
                        width = getWidth();
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 110),
                                StringDecoder.decode(new byte[]{}, 110)
                                        + adNode.getPlacement() + this
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 129),
                                StringDecoder.decode(new byte[]{}, 227)
                                        + safeWidth
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 97),
                                StringDecoder.decode(new byte[]{}, 6)
                                        + safeHeight
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 103),
                                StringDecoder.decode(new byte[]{}, 204)
                                        + horizontalPercent
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 10),
                                StringDecoder.decode(new byte[]{}, 110)
                                        + verticalPercent
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 184),
                                StringDecoder.decode(new byte[]{}, 59)
                                        + width
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 59),
                                StringDecoder.decode(new byte[]{}, 26)
                                        + height
                        );

                        // When neither axis was picked, the placement string chooses a preset. The
                        // first preset in portrait puts the center at 50% across and 20% down. For
                        // example, safeHeight 2000 gives a factor of 20, so a 600 px view gets top
                        // 20 * 20 - 300 = 100.
                        if (verticalPercent == -1 && horizontalPercent == -1) {
                            if (StringDecoder.decode(new byte[]{}, 210)
                                    .equals(adNode.getPlacement())) {
                                if (safeHeight > safeWidth) {
                                    horizontalPercent = 50;
                                    verticalPercent = 20;
                                } else {
                                    verticalPercent = 50;
                                    horizontalPercent = 20;
                                }
                                this.ctaLabelY = (int) (verticalPercent * marginFactorY) - height / 2;
                                this.ctaLabelX = (int) (horizontalPercent * marginFactorX) - width / 2;
                            } else if (StringDecoder.decode(new byte[]{}, 17)
                                    .equals(adNode.getPlacement())) {
                                if (safeHeight > safeWidth) {
                                    verticalPercent = 80;
                                    horizontalPercent = 50;
                                } else {
                                    horizontalPercent = 80;
                                    verticalPercent = 50;
                                }
                                this.ctaLabelY = (int) (verticalPercent * marginFactorY) - height / 2;
                                this.ctaLabelX = (int) (horizontalPercent * marginFactorX) - width / 2;
                            } else if (adNode.getPlacement()
                                    .equals(StringDecoder.decode(new byte[]{}, 194))) {
                                // Third preset centers the view on both axes, for example left =
                                // 50 * 10.8 - width / 2 on a 1080 px wide area.
                                float center = 50;
                                this.ctaLabelY = (int) (marginFactorY * center) - height / 2;
                                this.ctaLabelX = (int) (center * marginFactorX) - width / 2;
                                verticalPercent = 50;
                                horizontalPercent = 50;
                            } else {
                                // Unmatched placements fall back to the absolute defaultTop and
                                // defaultLeft pixel values read from config, not percentages.
                                this.ctaLabelY = defaultTop;
                                this.ctaLabelX = defaultLeft;
                            }
                        } else {
                            // A picked pair may leave one axis at -1, which becomes 50. The
                            // vertical percent is inverted so it counts from the bottom. Example:
                            // 30 becomes 70, and with safeHeight 2000 the top is 1400 - height /
                            // 2.
                            if (verticalPercent == -1) {
                                verticalPercent = 50;
                            }
                            verticalPercent = 100 - verticalPercent;
                            this.ctaLabelY = (int) (verticalPercent * marginFactorY) - height / 2;
                            if (horizontalPercent == -1) {
                                horizontalPercent = 50;
                            }
                            this.ctaLabelX = (int) (horizontalPercent * marginFactorX) - width / 2;
                        }
                        // The margins change only if the parent gave FrameLayout params;
                        // setLayoutParams below re-applies the same object so the new margins take
                        // effect.
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
                            lp.topMargin = ctaLabelY;
                            lp.leftMargin = ctaLabelX;
                        }

                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 20),
                                StringDecoder.decode(new byte[]{}, 20)
                                        + horizontalPercent
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 201),
                                StringDecoder.decode(new byte[]{}, 29)
                                        + verticalPercent
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 30),
                                StringDecoder.decode(new byte[]{}, 168)
                                        + ctaLabelX
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 207),
                                StringDecoder.decode(new byte[]{}, 172)
                                        + ctaLabelY
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 25),
                                StringDecoder.decode(new byte[]{}, 246)
                                        + layoutParams.width
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 246),
                                StringDecoder.decode(new byte[]{}, 206)
                                        + layoutParams.height
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 137),
                                StringDecoder.decode(new byte[]{}, 105)
                                        + width
                        );
                        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 176),
                                StringDecoder.decode(new byte[]{}, 11)
                                        + height
                        );

                        setLayoutParams(layoutParams);


                    }
                });
            } else {
                // With a configured size, the view is exactly adWidth by adHeight pixels.
                params = new FrameLayout.LayoutParams(adWidth, adHeight);
            }
            params.topMargin = topMargin;
            params.leftMargin = leftMargin;

            // Layout types 4 to 6 resize the call-to-action button and text from the ad size. Here
            // ctaButton and titleView are used without null checks, so those layouts must contain
            // them or the catch returns false.
            if (layoutType > 3 && layoutType < 7) {
                ViewGroup.LayoutParams layoutParams = ctaButton.getLayoutParams();
                int targetBtnWidth = layoutParams.width;
                int targetBtnHeight = layoutParams.height;
                switch (layoutType) {

                    // Type 5 sets only the button height; for example, adHeight 600 gives 100.
                    case 5:
                        targetBtnHeight = adHeight / 6;
                        break;
                    // Type 4 uses 3/7 of the width and a 4:9 height; for example, adWidth 700
                    // gives 300 by 133 with integer division.
                    case 4:
                        targetBtnWidth = adWidth * 3 / 7;
                        targetBtnHeight = targetBtnWidth * 4 / 9;
                        break;
                    case 6:
                        try {
                            // Type 6 also moves the renderer down by 1/20 of the height (600 gives
                            // 30). The cast works only under a RelativeLayout parent; otherwise
                            // the exception is printed and sizing continues.
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) adRenderer.getLayoutParams();
                            layoutParams1.topMargin = adHeight / 20;
                            adRenderer.setLayoutParams(layoutParams1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        targetBtnWidth = adWidth * 3 / 7;
                        targetBtnHeight = targetBtnWidth * 4 / 9;
                        break;
                }
                // The height only ever shrinks to the target, while the width is always set to it.
                if (layoutParams.height > targetBtnHeight) {
                    layoutParams.height = targetBtnHeight;
                }

                layoutParams.width = targetBtnWidth;
                // Text size is dpToPx of 2/5 of the final button height; for example, height 100
                // gives 40 dp converted to pixels. setTextSize(float) reads this as sp. Only the
                // button is capped at 18; the title uses the raw value and the headline gets 5
                // more.
                float textSize = DisplayUtils.dpToPx(getContext(), layoutParams.height * 2 / 5);
                ctaButton.setTextSize(textSize > 18 ? 18 : textSize);
                ctaButton.setLayoutParams(layoutParams);
                titleView.setTextSize(textSize);
                TextView viewById = adRootView.findViewById(R.id.ngg);
                if (viewById != null) {
                    viewById.setTextSize(textSize + 5);
                }
            } else {
                // The remaining types are 0, 1, 2, 3 and 7, because resolveLayoutRes maps
                // everything else to 0; type 7 takes the default branch.
                switch (layoutType) {
                    case 1:
                        // Type 1 fills the parent and records the full screen size with zero
                        // margins, so those values are what gets written back to config.
                        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                        params.topMargin = 0;
                        params.leftMargin = 0;
                        adWidth = screenWidth;
                        adHeight = screenHeight;
                        leftMargin = 0;
                        topMargin = 0;
                        adRenderer.setRatio(16f / 9f);
                        break;
                    case 2:
                        break;
                    case 3:
                        // Type 3 makes the height 3/4 of the params width (720 gives 540). Text
                        // sizes scale with adWidth against a 720 px reference, so adWidth 720
                        // gives a 40 px headline.
                        params.height = adHeight = params.width * 3 / 4;
                        if (headlineView != null) {
                            headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 40 / 720);
                        }
                        if (titleView != null) {
                            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                        }
                        if (ctaButton != null) {
                            ViewGroup.LayoutParams layoutParams1 = ctaButton.getLayoutParams();
                            layoutParams1.width = adWidth / 2;
                            // The button height is 110/598 of the ad width, so adWidth 598 gives a
                            // 110 px button and text of 0.4 times dpToPx(110).
                            layoutParams1.height = adWidth * 110 / 598;
                            ctaButton.setTextSize(DisplayUtils.dpToPx(getContext(), adWidth * 110f / 598) * 4 / 10);

                            ctaButton.setLayoutParams(layoutParams1);
                        }
                        // 修改图片
                        ImageView viewById = adRootView.findViewById(R.id.wha);
                        ImageLoader.with(getContext()).load(ImageResources.decorImage).into(viewById);
                        break;
                    default:
                        // The default branch, for types 0 and 7, uses a 30/720 headline and 33/720
                        // title. It makes the image view a square of 54/720 of the width, which is
                        // 54 px at adWidth 720.
                        if (headlineView != null) {
                            headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 30 / 720);
                        }
                        if (titleView != null) {
                            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                        }
                        if (adImageView != null) {
                            ViewGroup.LayoutParams layoutParams1 = adImageView.getLayoutParams();
                            layoutParams1.height = layoutParams1.width = adWidth * 18 * 3 / 720;
                            adImageView.setLayoutParams(layoutParams1);
                        }
                        if (ctaButton != null) {
                            ViewGroup.LayoutParams layoutParams1 = ctaButton.getLayoutParams();
                            layoutParams1.width = adWidth / 2;
                            layoutParams1.height = adWidth * 110 / 598;
                            ctaButton.setTextSize(DisplayUtils.dpToPx(getContext(), adWidth * 110f / 598) * 4 / 10);
                            ctaButton.setLayoutParams(layoutParams1);
                        }
                        // 修改图片
                        ImageView viewById2 = adRootView.findViewById(R.id.wha);
                        ImageLoader.with(getContext()).load(ImageResources.decorImage).into(viewById2);
                }
            }
            // Applied again because layout type 1 may have zeroed the fields after the first
            // assignment.
            params.topMargin = topMargin;
            params.leftMargin = leftMargin;
            setLayoutParams(params);

            // The final size and margins, after clamping and per-layout changes, replace the
            // config values read earlier, stored as decimal strings.
            adNode.putConfig(StringDecoder.decode(new byte[]{}, 149),
                    adWidth + "");
            adNode.putConfig(StringDecoder.decode(new byte[]{}, 18),
                    adHeight + "");
            adNode.putConfig(StringDecoder.decode(new byte[]{}, 13),
                    leftMargin + "");
            adNode.putConfig(StringDecoder.decode(new byte[]{}, 241),
                    topMargin + "");
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 202),
                    StringDecoder.decode(new byte[]{}, 69)
                            + leftMargin
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 114),
                    StringDecoder.decode(new byte[]{}, 183)
                            + topMargin
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 23),
                    StringDecoder.decode(new byte[]{}, 96)
                            + adWidth
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 135),
                    StringDecoder.decode(new byte[]{}, 232)
                            + adHeight
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 68),
                    StringDecoder.decode(new byte[]{}, 193)
                            + params.width
            );
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 82),
                    StringDecoder.decode(new byte[]{}, 207)
                            + params.height
            );

            return true;

        } catch (Exception e) {
            adNode.logEvent(StringDecoder.decode(new byte[]{}, 80),
                    StringDecoder.decode(new byte[]{}, 67), "", "");
            LogUtils.logError(StringDecoder.decode(new byte[]{}, 99),
                    StringDecoder.decode(new byte[]{}, 202)
                            + adNode.getAdId()
                            + StringDecoder.decode(new byte[]{}, 214), e
            );
            return
                    false;
        }
    }

    /**
     * Runs after super.bindAdData. If the extras map holds a given key with a given value, the
     * close button is set GONE and this method never shows it. Otherwise it appears after
     * getTimeout(adNode) milliseconds, or at once when that is zero or negative. The no-argument
     * Handler uses the calling thread's Looper, so this must run on a thread that has one.
     */
    @Override
    public void bindAdData(AdContext adContext, String adTag) {
        super.bindAdData(adContext, adTag);
        try {
            HashMap<String, String> adConfig = adNode.getExtras();
            boolean  shouldCheck = false;
            if (adConfig != null && adConfig.size() > 0) {
                shouldCheck = TextUtils.equals(adConfig.get(StringDecoder.decode(new byte[]{}, 211)),
                        StringDecoder.decode(new byte[]{}, 90));
            }
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 50),
                    StringDecoder.decode(new byte[]{}, 63)
                            + shouldCheck);
            if (shouldCheck) {
                closeButton.setVisibility(GONE);
            } else {
                int closeTime = getTimeout(adNode);
                if (closeTime > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeButton.setVisibility(VISIBLE);
                        }
                    }, closeTime);
                } else {
                    closeButton.setVisibility(VISIBLE);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Setting a click listener makes this view clickable, so taps on empty ad areas are consumed
     * by the no-op handler instead of reaching views behind it. The close button calls closeAd,
     * and the call-to-action button, when present, gets the base download listener.
     */
    private void setupListeners() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {return;}
        });

        // 关闭设置
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        if (ctaButton != null) {
            setDownloadListener(ctaButton);
        }
    }

    /**
     * Maps the node's layout type to a layout resource; types 3 and 7 share one layout. Unknown
     * types are rewritten to 0 so later switches in isReady only ever see 0 to 7. adNode must
     * already be set when initAd calls this.
     */
    private void resolveLayoutRes() {
        layoutType = adNode.getLayoutType();
        switch (layoutType) {
            case 0:
                layoutRes = R.layout.mbg;
                break;
            case 1:
                layoutRes = R.layout.xpp;
                break;
            case 2:
                layoutRes = R.layout.fs5;
                break;
            case 3:
            case 7:
                layoutRes = R.layout.lu0;
                break;
            case 4:
                layoutRes = R.layout.dh6;
                break;
            case 5:
                layoutRes = R.layout.fby;
                break;
            case 6:
                layoutRes = R.layout.mt8;
                break;
            default:
                layoutType = 0;
                layoutRes = R.layout.mbg;
                break;
        }
    }

    /**
     * A bitmap smaller than 150 px on either side is shown at its own pixel size; otherwise it
     * fills the renderer, scaled with FIT_CENTER. Example: 120 by 400 stays 120 by 400 and
     * centered.
     */
    @Override
    public void setImageViewParams(Bitmap imageBitmap) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(imageBitmap);
        imageView.setId(R.id.vjr);
        int imageWidth = imageBitmap.getWidth();
        int imageHeight = imageBitmap.getHeight();

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;


        boolean bk = imageWidth < 150f || imageHeight < 150f;
        if (bk) {
            imageParams.width = imageWidth;
            imageParams.height = imageHeight;
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 131),
                StringDecoder.decode(new byte[]{}, 29)
                        + layoutType +
                        StringDecoder.decode(new byte[]{}, 204) + adRenderer.getRatio()
        );

        // The background uses a mutable RGB_565 copy that this view owns and recycles in closeAd,
        // separate from the bitmap shown in front.
        backupBitmap = imageBitmap.copy(Bitmap.Config.RGB_565, true);

        // The background and mask are added before the image, so the image, added last, draws on
        // top inside the FrameLayout.
        setupBackground(adRenderer, backupBitmap);

        adRenderer.addView(imageView, imageParams);

        setGGLogo(bottomBar);
    }

    @Override
    public void setMediaViewParams(View mediaImageView) {
        // The media view spans the renderer's width with its own height, centered over the
        // background built from adData's bitmap.
        FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        mediaViewParams.gravity = Gravity.CENTER;

        setupBackground(adRenderer, adData.getImageBitmap());

        adRenderer.addView(mediaImageView, mediaViewParams);



        setGGLogo(bottomBar);
    }

    /**
     * Adds a full-size CENTER_CROP background and then a FIT_XY mask drawable above it, so the
     * creative the caller adds next stays on top. Without a bitmap, an empty backdrop and mask are
     * added right away and filled by an async load, so that ordering holds however late the load
     * finishes.
     */
    private void setupBackground(RatioFrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            ImageView blurredImageView = createImageView(getContext(), bitmap);
            blurredImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            container.addView(blurredImageView, bgParams);

            // 添加蒙版
            View maskView = new ImageView(getContext());
            ((ImageView) maskView).setScaleType(ImageView.ScaleType.FIT_XY);
            ((ImageView) maskView).setImageResource(R.drawable.l7t);

            FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            container.addView(maskView, maskParams);
        } else {
            // With no bitmap and no URL, only a solid color is set on the container.
            String mediaUrl = getImageUrl();
            if (!TextUtils.isEmpty(mediaUrl)) {
                ImageView backdrop = createImageView(getContext(), null);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;

                container.addView(backdrop, params);

                // 添加蒙版
                ImageView blurMask = new ImageView(getContext());
                blurMask.setScaleType(ImageView.ScaleType.FIT_XY);
                blurMask.setImageResource(R.drawable.l7t);

                FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);

                container.addView(blurMask, maskParams);

                loadImage(mediaUrl, new LoadCallback() {
                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap loadedBitmap) {
                        if (adNode == null) {
                            LogUtils.logWarn(StringDecoder.decode(new byte[]{}, 27),
                                    StringDecoder.decode(new byte[]{}, 181));
                            return;
                        }
                        if (loadedBitmap != null) {
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 44),
                                    StringDecoder.decode(new byte[]{}, 74));
                            // The loaded bitmap replaces backupBitmap, so closeAd will recycle
                            // this loaded bitmap rather than a copy.
                            backupBitmap = loadedBitmap;
                            backdrop.setImageBitmap(backupBitmap);
                        } else {
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 107),
                                    StringDecoder.decode(new byte[]{}, 68));
                            // A successful load with a null bitmap falls back to a solid container
                            // color, as a failed load does.
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                                    218)));
                        }

                    }

                    @Override
                    public void onLoadFail(String imageUrl, String error) {
                        if (adNode == null) {
                            LogUtils.logWarn(StringDecoder.decode(new byte[]{}, 159),
                                    StringDecoder.decode(new byte[]{}, 235));
                            return;
                        }
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 45),
                                StringDecoder.decode(new byte[]{}, 1)
                                        + error);
                        container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                                177)));
                    }
                });
            } else {
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                        169)));
            }
        }

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 157),
                StringDecoder.decode(new byte[]{}, 174));
    }

}
