/*
 * Builds, sizes and positions an interstitial native ad inside this view, driven by the values
 * held in adNode. initAd creates the view tree and click handling, and stores the views that
 * isReady and the two set*Params methods later use, so it has to run first. isReady reads the
 * requested size, margins and a weighted size config, then chooses layout parameters by ad type,
 * placement and layout style, and shows the matching close controls. For its last ad-type branch
 * it writes the resolved size back into adNode and installs a layout listener that centres the
 * view at a screen percentage once its real size is known. setImageViewParams and
 * setMediaViewParams place the ad content inside adContainer, and an exception inside isReady's
 * try block is reported through adNode and returns false.
 */
package ad.banner.view;

import app.util.codec.StringDecryptKt;
import app.toast.ActivityUtils;
import app.util.display.DisplayUtils;
import app.plugin.ReportSender;
import app.plugin.lifecycle.PermissionCallback;
import app.util.DeviceUtils;
import app.util.IntPair;
import app.util.LogUtils;
import app.eventlog.config.SdkManager;
import app.config2.StartupConfig;
import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.cover.load.AdViewUtil;
import ads.view.NativeAdData;
import ads.view.ViewBinder;
import ad.view.base.NativeAdView;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;
import com.widget.RatioFrameLayout;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterstitialAdView extends NativeAdView {
    private static final String TAG = StringDecryptKt.decryptString(new byte[]{}, 35);
    /**
     * Inner content box of the inflated layout; stays null when initAd builds the plain white
     * FrameLayout, as do the close buttons, touchArea, extraImage and miCloseButton.
     */
    private RelativeLayout contentLayout;
    /**
     * Container that receives the ad content in setImageViewParams and setMediaViewParams; it is
     * assigned in both initAd branches, so it is the one child view that is never left null after
     * initAd.
     */
    private RatioFrameLayout adContainer;
    private ImageView closeButton;
    private ViewGroup rootView;
    private ImageView secondaryCloseButton;
    /**
     * Overlay that swallows touches; it is only made visible by the delay layout style in isReady.
     */
    private ImageView touchArea;
    /**
     * Close button whose size in dp isReady clamps to 10..20 from the configured delay; onClick
     * can grow it to 20.
     */
    private ImageView miCloseButton;
    private ImageView extraImage;
    private AdContext adInfo;
    private boolean extraShown = false;
    /**
     * Type cached from adNode in initAd and compared in onClick, isReady and setMediaViewParams;
     * isReady's last branch overwrites it, so later comparisons see the new value rather than
     * adNode's type.
     */
    private String adType;
    /**
     * Each button is null-checked because the white-FrameLayout branch of initAd assigns none of
     * them, and every close path ends in closeAd.
     */
    private void bindClickListeners() {
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        if (secondaryCloseButton != null) {
            secondaryCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();

                }
            });
        }
        // onTouch returns true, so this overlay consumes every touch on it and nothing beneath it
        // receives the event; it only logs.
        if (touchArea != null) {
            touchArea.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 214), StringDecryptKt.decryptString(new byte[]{}, 8));
                    return true;
                }
            });
        }
        if (miCloseButton != null) {
            miCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 122), StringDecoder.decryptString(new byte[]{}, 244));
                    closeAd();
                }
            });
        }
        // An empty listener still makes the whole view clickable, so taps on its background are
        // consumed instead of passing to views behind; isReady later calls setClickable(false),
        // which undoes that.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public InterstitialAdView(@NonNull Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    /**
     * Sets miCloseButton to a square of percent dp; for values of 10 or less it also pins the
     * button with 22-pixel left and top margins. Example: 10 gives dpToPx(10) on each side plus
     * the margins, while 15 only resizes it.
     */
    private void setMiColseClick(float percent) {
        if (percent <= 10) {
            // getLayoutParams() is typed as ViewGroup.LayoutParams, so this constructor copies
            // only width and height; any earlier layout rules on the button are replaced by the
            // new params.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(miCloseButton.getLayoutParams());
            layoutParams.setMargins(22, 22, 0, 0);
            miCloseButton.setLayoutParams(layoutParams);
        }
        // Width and height are set on whichever params object is current, including the one just
        // installed, and requestLayout makes the new size take effect.
        miCloseButton.getLayoutParams().width = DisplayUtils.dpToPx(SdkManager.obtainInstance().getApplication(), percent);
        miCloseButton.getLayoutParams().height = DisplayUtils.dpToPx(SdkManager.obtainInstance().getApplication(), percent);
        miCloseButton.requestLayout();

    }


    @Override
    public void initAd() {
        // Cached here so the type checks in the other methods do not call adNode each time;
        // isReady may replace this cached value later.
        adType = adNode.getAdType();
        FrameLayout.LayoutParams moreLayoutParams;
        // One ad type gets a bare white FrameLayout holding only the RatioFrameLayout; every other
        // type inflates the full layout with its close buttons and overlays.
        if (TextUtils.equals(adType, StringDecryptKt.decryptString(new byte[]{}, 14))) {
            rootView = new FrameLayout(getContext());
            rootView.setBackgroundColor(Color.WHITE);
            adContainer = new RatioFrameLayout(getContext());
            rootView.addView(adContainer);
            moreLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Inflated with a null parent, so the root gets its real parameters from addView
            // below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.i7s, null);
            rootView = (ViewGroup) view;
            contentLayout = view.findViewById(R.id.uya);
            adContainer = view.findViewById(R.id.g1a);
            closeButton = view.findViewById(R.id.bnx);
            secondaryCloseButton = view.findViewById(R.id.w3a);
            touchArea = view.findViewById(R.id.n2b);
            extraImage = view.findViewById(R.id.mje);
            miCloseButton = view.findViewById(R.id.pa9);
            moreLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Registers the inflated root with the binder and marks the adContainer id as the
        // call-to-action target.
        viewRegistry = new ViewBinder.Builder(rootView).setCtaId(R.id.g1a);
        // Must run after the views are looked up, since it attaches listeners only to the buttons
        // that were found.
        bindClickListeners();
        childViews.add(contentLayout);
        childViews.add(adContainer);
        // The root is centred inside this view with wrap-content size; isReady later sets this
        // view's own parameters.
        moreLayoutParams.gravity = Gravity.CENTER;
        addView(rootView, moreLayoutParams);
    }

    @Override
    public void closeAd(){
        super.closeAd();
    }

    @Override
    public String getAdType() {
        // Reads adNode directly, so it returns the original type even after isReady has
        // overwritten the adType field.
        return adNode.getAdType();
    }

    @Override
    public void onClick() {
        super.onClick();
        // Layout style is compared lower-cased, with an empty value when adNode has none, the same
        // way isReady compares it.
        String layoutStyle = !TextUtils.isEmpty(adNode.getLayoutStyle()) ? adNode.getLayoutStyle().toLowerCase() : "";
        // Only for one layout style and one ad type does a click enlarge miCloseButton to the 20
        // dp maximum that isReady allows.
        if (TextUtils.equals(layoutStyle, StringDecoder.decryptString(new byte[]{}, 18))) {
            if (StringDecryptKt.decryptString(new byte[]{}, 234).equals(adType)) {
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 231), StringDecryptKt.decryptString(new byte[]{}, 247));
                setMiColseClick(20.0f);
            }
        }

    }

    /**
     * getAdItem and the B, C and D variants each return adNode unchanged; the layout listener in
     * isReady reads the placement through them.
     */
    public static AdRequest getAdItem(InterstitialAdView interstitialV1) {
        return interstitialV1.adNode;
    }

    public static AdRequest getAdItemB(InterstitialAdView interstitialV1) {
        return interstitialV1.adNode;
    }

    public static AdRequest getAdItemC(InterstitialAdView interstitialV1) {
        return interstitialV1.adNode;
    }

    public static AdRequest getAdItemD(InterstitialAdView interstitialV1) {
        return interstitialV1.adNode;
    }

    /**
     * Computes the final layout parameters and returns true, or false when an exception inside the
     * try block is reported; the parseInt calls before the try are outside it, so a non-numeric
     * width, height or margin throws out of this method.
     */
    @Override
    public boolean isReady() {
        // setOnClickListener in bindClickListeners made this view clickable; because isReady runs
        // after initAd, this turns that off again.
        this.setEnabled(false);
        this.setClickable(false);
        IntPair screenSize = DeviceUtils.getVisibleScreenSize(AppContext.getInstance().getContext());
        int width = Integer.parseInt(adNode.getStringValue(StringDecoder.decryptString(new byte[]{}, 177)));
        int height = Integer.parseInt(adNode.getStringValue(StringDecryptKt.decryptString(new byte[]{}, 149)));
        int screenWidth = screenSize.getFirst();
        int screenHeight = screenSize.getSecond();
        // With either size missing, portrait fills the screen width with wrap-content height and
        // landscape fills the screen height with wrap-content width, so WRAP_CONTENT (-2) replaces
        // the zero.
        if (0 == width || 0 == height) {
            if (ActivityUtils.isPortrait(SdkManager.obtainInstance().getContext())) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
                width = screenWidth;
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
                height = screenHeight;
            }
        }

        // parseSizeConfig yields (-1, -1) when nothing was chosen; -1 in either slot means that
        // axis has no percentage and the layout listener falls back to a default.
        Pair<Integer, Integer> percentPair = parseSizeConfig(adNode.getStringValue(StringDecryptKt.decryptString(new byte[]{}, 36)));
        int xPercent = percentPair.first;
        int yPercent = percentPair.second;
        // one percent of the screen width / height in pixels
        float widthUnit = screenWidth / 100.0F;
        float heightUnit = screenHeight / 100.0F;

        int margin_left = Integer.parseInt(adNode.getStringValue(StringDecryptKt.decryptString(new byte[]{}, 91)));
        int margin_top = Integer.parseInt(adNode.getStringValue(StringDecryptKt.decryptString(new byte[]{}, 80)));
        FrameLayout.LayoutParams layoutParams;
        // Two placements get wrap-content in both directions; every other placement starts at full
        // width with wrap-content height, and the branches below may change this.
        if (adNode.getPlacement().equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 168)) || adNode.getPlacement().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 13))) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        {
            //print log
            LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 146), StringDecryptKt.decryptString(new byte[]{}, 34) + adNode.getAdId());
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 110), StringDecryptKt.decryptString(new byte[]{}, 44) + screenWidth);
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 111), StringDecoder.decryptString(new byte[]{}, 232) + screenHeight);
            LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 45), StringDecryptKt.decryptString(new byte[]{}, 194) + width);
            LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 13), StringDecoder.decryptString(new byte[]{}, 225) + height);
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 119), StringDecoder.decryptString(new byte[]{}, 13) + xPercent);
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 124), StringDecoder.decryptString(new byte[]{}, 18) + yPercent);
        }
        try {
            String layoutStyleLowerCase = "";
            if (!TextUtils.isEmpty(adNode.getLayoutStyle())) {
                layoutStyleLowerCase = adNode.getLayoutStyle().toLowerCase();
            }
            // First ad-type branch: uses a 10 dp padding value and adjusts contentLayout by layout
            // style, with no percentage positioning.
            if (adType.equals(StringDecoder.decryptString(new byte[]{}, 45))) {
                int padding_5 = DisplayUtils.dpToPx(getContext(), 10.0f);


                LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 184), StringDecryptKt.decryptString(new byte[]{}, 20) + adNode.getPlacement());
                // These two placements stay wrap-content and centred; any other placement gets a
                // full-screen backdrop colour and fills the height.
                if (adNode.getPlacement().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 153))
                        || adNode.getPlacement().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 226))) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                } else {
                    this.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 43)));
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                // This style makes the content box a square the size of the screen width.
                if (TextUtils.equals(layoutStyleLowerCase, StringDecoder.decryptString(new byte[]{}, 251))) {
                    ViewGroup.LayoutParams lps = contentLayout.getLayoutParams();
                    lps.height = lps.width = screenSize.getFirst();
                    contentLayout.setLayoutParams(lps);
                }

                String jsonStr = adNode.getContentJson();
                Configuration mConfiguration = SdkManager.obtainInstance().getActivity().getResources().getConfiguration();
                int ori = mConfiguration.orientation;
                // Only in landscape, for this style, and when the content JSON contains the given
                // key, the box is three quarters of the screen width with a 4:3 ratio. Example:
                // width 1920 gives 1440 by 1080.
                if (TextUtils.equals(layoutStyleLowerCase, StringDecryptKt.decryptString(new byte[]{}, 218)) && jsonStr.contains(StringDecryptKt.decryptString(new byte[]{}, 78)) && ori == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams lps = contentLayout.getLayoutParams();
                    lps.width = 3 * screenSize.getFirst() / 4;
                    lps.height = 3 * lps.width / 4;
                    contentLayout.setLayoutParams(lps);
                }

                // For these three styles StartupConfig's layout mode picks the close control: mode
                // 0 shows secondaryCloseButton, any other mode shows the h8e view together with
                // closeButton.
                if (TextUtils.equals(layoutStyleLowerCase, StringDecryptKt.decryptString(new byte[]{}, 151)) || TextUtils.equals(layoutStyleLowerCase, StringDecryptKt.decryptString(new byte[]{}, 104))
                        || TextUtils.equals(layoutStyleLowerCase, StringDecryptKt.decryptString(new byte[]{}, 189))) {
                    contentLayout.setPadding(padding_5, padding_5, padding_5, padding_5);
                    contentLayout.setBackgroundResource(R.drawable.tc6);
                    if (StartupConfig.getInstance().getLayoutMode() == 0) {
                        secondaryCloseButton.setVisibility(View.VISIBLE);

                    } else {
                        rootView.findViewById(R.id.h8e).setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                }
                // This style always shows both the h8e view and secondaryCloseButton.
                if (TextUtils.equals(layoutStyleLowerCase, StringDecryptKt.decryptString(new byte[]{}, 154))) {
                    contentLayout.setPadding(padding_5, padding_5, padding_5, padding_5);
                    contentLayout.setBackgroundResource(R.drawable.tc6);
                    rootView.findViewById(R.id.h8e).setVisibility(View.VISIBLE);
                    secondaryCloseButton.setVisibility(View.VISIBLE);

                }
                // A positive delay shows the touch overlay, the extra image and the small close
                // button, with the delay value clamped to 10..20 and used as the button size in
                // dp. Example: 5 becomes 10 and also gets the corner margins, 15 stays 15, and 30
                // becomes 20.
                if (TextUtils.equals(layoutStyleLowerCase, StringDecoder.decryptString(new byte[]{}, 223))) {
                    int delay = adNode.getIntValue(StringDecryptKt.decryptString(new byte[]{}, 40));
                    LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 245), StringDecryptKt.decryptString(new byte[]{}, 154) + delay);
                    if (delay > 0) {
                        extraShown = true;
                        touchArea.setVisibility(View.VISIBLE);
                        extraImage.setVisibility(View.VISIBLE);
                        miCloseButton.setVisibility(View.VISIBLE);
                        if (delay < 20) {
                            if (delay < 10) {
                                delay = 10;
                            }
                            setMiColseClick(delay);
                        } else {
                            setMiColseClick(20.0f);
                        }
                    }
                }
            } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 143))) {
                // The height is a raw 200 pixels, not converted from dp, centred at full width.
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
                layoutParams.gravity = Gravity.CENTER;
            } else {
                // The last branch handles every other type and overwrites adType, which changes
                // what onClick and setMediaViewParams compare against.
                adType = StringDecoder.decryptString(new byte[]{}, 30);

                // Outside placements containing the given key, this style enforces a 240 dp
                // minimum and squares the view. Example: if dpToPx returns 480 and width is 300,
                // both width and height become 480.
                if (!adNode.getPlacement().contains(StringDecoder.decryptString(new byte[]{}, 33))) {
                    if (TextUtils.equals(layoutStyleLowerCase, StringDecoder.decryptString(new byte[]{}, 135))) {
                        if (width < DisplayUtils.dpToPx(SdkManager.obtainInstance().getContext(), 240)) {
                            width = DisplayUtils.dpToPx(SdkManager.obtainInstance().getContext(), 240);
                            height = width;
                        }
                    }
                }

                // When the permission callback rejects this placement and type, the view shrinks
                // to a square one third of the screen width, for example 360 pixels on a
                // 1080-pixel screen.
                if (adNode.getPlacement().contains(StringDecryptKt.decryptString(new byte[]{}, 101))) {
                    PermissionCallback permissionCallback = ReportSender.permissionCallback;
                    if (permissionCallback != null) {
                        boolean permission = permissionCallback.checkPermission(adNode.getPlacement(), adNode.getAdType(), true, true, false);
                        if (!permission) {
                            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 105), StringDecryptKt.decryptString(new byte[]{}, 165));
                            height = width = (screenSize.getFirst() / 3);
                        }
                    }
                }

                // A size still zero at this point becomes wrap-content instead of a zero-pixel
                // view.
                if (height == 0) {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                if (width == 0) {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                layoutParams.width = width;
                layoutParams.height = height;
                // Zero margins are left at the default; the layout listener later overwrites both
                // margins in every case.
                if (margin_left != 0) {
                    layoutParams.leftMargin = margin_left;
                }
                if (margin_top != 0) {
                    layoutParams.topMargin = margin_top;
                }

                // The root's params are FrameLayout.LayoutParams because initAd added it with
                // them, so this cast holds; the height becomes 90% of the width, for example 480
                // gives 432, and this view's height matches it.
                if (TextUtils.equals(layoutStyleLowerCase, StringDecryptKt.decryptString(new byte[]{}, 93))) {
                    FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    lps.height = (int) (width * 0.9);
                    layoutParams.height = lps.height;
                    rootView.setLayoutParams(lps);
                }

                // The resolved values are written back into adNode as strings, so wrap-content is
                // stored as "-2".
                adNode.putValue(StringDecryptKt.decryptString(new byte[]{}, 214), width + "");
                adNode.putValue(StringDecoder.decryptString(new byte[]{}, 40), height + "");
                adNode.putValue(StringDecoder.decryptString(new byte[]{}, 19), margin_left + "");
                adNode.putValue(StringDecryptKt.decryptString(new byte[]{}, 241), margin_top + "");

                // For these styles the content box gets 5 dp padding, the framed background and
                // the secondary close button.
                if (TextUtils.equals(layoutStyleLowerCase, StringDecoder.decryptString(new byte[]{}, 6)) || TextUtils.equals(layoutStyleLowerCase, StringDecoder.decryptString(new byte[]{}, 51))
                        || TextUtils.equals(layoutStyleLowerCase, StringDecryptKt.decryptString(new byte[]{}, 154))) {
                    int padding_5 = DisplayUtils.dpToPx(getContext(), 5.0f);
                    contentLayout.setPadding(padding_5, padding_5, padding_5, padding_5);
                    contentLayout.setBackgroundResource(R.drawable.tc6);
                    secondaryCloseButton.setVisibility(View.VISIBLE);
                }

                // The container always fills the width; landscape also forces a 1:1 ratio and
                // orientation 0 on the RatioFrameLayout.
                ViewGroup.LayoutParams ctaLayoutParams = adContainer.getLayoutParams();
                if (!ActivityUtils.isPortrait(SdkManager.obtainInstance().getActivity())) {
                    ctaLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    adContainer.setRatio(1f);
                    adContainer.setScreenOrientation(0);
                } else {
                    ctaLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                adContainer.setLayoutParams(ctaLayoutParams);

                // Positions the view by percentage of the screen once its size is known.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    // The last measured size lets the listener skip passes where nothing changed;
                    // its own setLayoutParams triggers another layout, and without this check it
                    // would recompute on every pass.
                    public int lastHeight = 0;
                    public int lastWidth = 0;
                    public int topMargin;
                    public int leftMargin;

                    @Override
                    public void onGlobalLayout() {
                        if (lastHeight == getHeight() && lastWidth == getWidth()) {
                            //Do nothing.
                        } else {
                            int xPercent_ = xPercent;
                            int yPercent_ = yPercent;

                            lastHeight = getHeight();
                            lastWidth = getWidth();

                            //print log
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 125), StringDecoder.decryptString(new byte[]{}, 189) + getAdItem(InterstitialAdView.this).getPlacement() + this);
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 65), StringDecoder.decryptString(new byte[]{}, 84) + screenWidth);
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 37), StringDecryptKt.decryptString(new byte[]{}, 204) + screenHeight);
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 213), StringDecryptKt.decryptString(new byte[]{}, 160) + xPercent_);
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 100), StringDecryptKt.decryptString(new byte[]{}, 122) + yPercent_);
                            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 183), StringDecoder.decryptString(new byte[]{}, 202) + lastWidth);
                            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 223), StringDecoder.decryptString(new byte[]{}, 161) + lastHeight);
                            // With either percentage given, the missing one defaults to 50 and the
                            // vertical one is measured from the bottom. Example: screen 1080 by
                            // 1920, y 30 and x unset, view 600 by 400 gives top 19.2 × 70 − 200 =
                            // 1144 and left 10.8 × 50 − 300 = 240.
                            if (yPercent_ != -1 || xPercent_ != -1) {
                                yPercent_ = yPercent_ == -1 ? 50 : yPercent_;
                                // the vertical percentage is counted from the bottom
                                yPercent_ = 100 - yPercent_;
                                topMargin = (int) (heightUnit * yPercent_) - lastHeight / 2;
                                xPercent_ = xPercent_ == -1 ? 50 : xPercent_;
                                leftMargin = (int) (widthUnit * xPercent_) - lastWidth / 2;
                            } else {
                                // Without percentages, these placements centre the view at fixed
                                // points; unlike the branch above, y is not inverted, so 20 means
                                // 20% down from the top. On a portrait screen (height greater than
                                // width) the axes swap.
                                if (StringDecoder.decryptString(new byte[]{}, 36).equals(getAdItemC(InterstitialAdView.this).getPlacement())) {
                                    xPercent_ = 20;
                                    yPercent_ = 50;
                                    if (screenHeight > screenWidth) {
                                        xPercent_ = 50;
                                        yPercent_ = 20;
                                    }
                                    topMargin = (int) (heightUnit * yPercent_) - lastHeight / 2;
                                    leftMargin = (int) (widthUnit * xPercent_) - lastWidth / 2;

                                } else if (StringDecryptKt.decryptString(new byte[]{}, 88).equals(getAdItemB(InterstitialAdView.this).getPlacement())) {
                                    xPercent_ = 80;
                                    yPercent_ = 50;
                                    if (screenHeight > screenWidth) {
                                        xPercent_  = 50;
                                        yPercent_ = 80;
                                    }
                                    topMargin = (int) (heightUnit * yPercent_) - lastHeight / 2;
                                    leftMargin = (int) (widthUnit * xPercent_) - lastWidth / 2;
                                } else if (getAdItemD(InterstitialAdView.this).getPlacement().equals(StringDecoder.decryptString(new byte[]{}, 33))) {
                                    xPercent_ = 50;
                                    yPercent_ = 50;
                                    topMargin = (int) (heightUnit * yPercent_) - lastHeight / 2;
                                    leftMargin = (int) (widthUnit * xPercent_) - lastWidth / 2;

                                } else {
                                    // Any other placement keeps the margins read from adNode.
                                    topMargin = margin_top;
                                    leftMargin = margin_left;
                                }

                            }

                            ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
                            // Margins are set only when the parent uses FrameLayout params;
                            // setLayoutParams is still called so the view is laid out again.
                            if (layoutParams1 instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams lps0 = (FrameLayout.LayoutParams) layoutParams1;
                                lps0.topMargin = topMargin;
                                lps0.leftMargin = leftMargin;
                            }
                            //print log
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 226), StringDecryptKt.decryptString(new byte[]{}, 156) + xPercent_);
                            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 208), StringDecryptKt.decryptString(new byte[]{}, 87) + yPercent_);
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 116), StringDecoder.decryptString(new byte[]{}, 146) + leftMargin);
                            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 188), StringDecryptKt.decryptString(new byte[]{}, 105) + topMargin);
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 61), StringDecryptKt.decryptString(new byte[]{}, 140) + layoutParams1.width);
                            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 113), StringDecoder.decryptString(new byte[]{}, 99) + layoutParams1.height);
                            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 113), StringDecryptKt.decryptString(new byte[]{}, 202) + lastWidth);
                            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 138), StringDecryptKt.decryptString(new byte[]{}, 107) + lastHeight);
                            setLayoutParams(layoutParams1);

                        }
                    }
                });

            }
            // Applies the chosen parameters in every branch; only the last branch also has the
            // listener that later adjusts the margins.
            setLayoutParams(layoutParams);
            return true;
        } catch (Exception e) {
            // Any exception inside the try block, including a missing contentLayout or close
            // button, ends here: the failure is reported through adNode and the ad is treated as
            // not ready.
            adNode.reportError(StringDecryptKt.decryptString(new byte[]{}, 196), StringDecryptKt.decryptString(new byte[]{}, 182), "", "");
            LogUtils.debugWithException(StringDecryptKt.decryptString(new byte[]{}, 154), StringDecryptKt.decryptString(new byte[]{}, 247) + adNode.getAdId() + StringDecoder.decryptString(new byte[]{}, 196), e);
            return false;
        }

    }

    /**
     * Picks one size entry from the config, chosen at random and weighted by the
     * matching entry of the weight array. Returns (-1, -1) when nothing was picked.
     */
    public Pair<Integer, Integer> parseSizeConfig(String configJsonStr) {
        // -1 is the "not chosen" value returned on every failure path.
        int w = -1;
        int h = -1;

        try {
            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 47), StringDecryptKt.decryptString(new byte[]{}, 83) + configJsonStr);
            JSONObject scfgObj = new JSONObject(configJsonStr);
            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 21), StringDecoder.decryptString(new byte[]{}, 240) + scfgObj);
            JSONArray scfgArr = scfgObj.optJSONArray(StringDecoder.decryptString(new byte[]{}, 3));
            JSONArray wArr = scfgObj.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 241));
            // Each size entry needs a weight at the same index; a length mismatch, or a missing
            // array (null here), falls into the catch and returns (-1, -1).
            if (wArr.length() != scfgArr.length()) {
                throw new Exception(StringDecoder.decryptString(new byte[]{107, -10, 100, -113, 39, -98, 104, 123, -43, 95, -53, -48, 127, -69, 94, 32, 53, 18, 85, -118, -28, 22, 92, 18, -41, -33, 52, -84, -95, -114}, 87));
            }

            if (scfgArr.length() == 0) {
                return new Pair<Integer, Integer>(w, h);
            }

            // A single entry is returned without looking at its weight; a field it lacks stays -1.
            if (scfgArr.length() == 1) {
                JSONObject sObj = scfgArr.getJSONObject(0);
                w = sObj.optInt(StringDecoder.decryptString(new byte[]{}, 37), w);
                h = sObj.optInt(StringDecoder.decryptString(new byte[]{}, 122), h);
                return new Pair<Integer, Integer>(w, h);
            }

            int wSum = 0;
            for (int i = 0; i < wArr.length(); i++) {
                wSum += wArr.getInt(i);
            }
            final Random r = new Random();
            // nextInt requires a positive sum, so all-zero weights throw and end in the catch with
            // (-1, -1).
            final int targetVal = r.nextInt(wSum);
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{122, 113, 47, 90, 118, 99, 79, 89, 48, 119, 49, 77, 84, 103, 47, 65, 52, 99, 55, 98, 10}, 12), StringDecryptKt.decryptString(new byte[]{}, 115) + wSum);
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{80, 108, 56, 112, 84, 84, 78, 111, 73, 47, 50, 56, 118, 118, 56, 119, 69, 84, 52, 114, 10}, 14), new StringBuilder().append(StringDecryptKt.decryptString(new byte[]{53, 86, 106, 74, 73, 97, 65, 84, 54, 78, 108, 50, 47, 70, 74, 120, 51, 119, 68, 83, 90, 100, 57, 110, 10}, 232)).append(targetVal).toString());

            // Walks the running total until it passes the target, so each entry is picked with
            // probability weight / sum. Example: weights [1, 3] give sum 4; target 0 picks index 0
            // and targets 1 to 3 pick index 1.
            for (int i = 0, sum = 0; i < wArr.length(); i++) {
                sum += wArr.getInt(i);
                if (targetVal < sum) {
                    JSONObject sObj = scfgArr.getJSONObject(i);
                    w = sObj.optInt(StringDecoder.decryptString(new byte[]{}, 86), w);
                    h = sObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 18), h);
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{97, 65, 108, 47, 71, 50, 85, 43, 100, 97, 118, 113, 54, 75, 108, 109, 82, 50, 104, 57, 10}, 43), StringDecoder.decryptString(new byte[]{}, 132) + w);
                    LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 190), StringDecryptKt.decryptString(new byte[]{}, 99) + h);
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{104, 79, 87, 84, 57, 52, 110, 83, 109, 85, 99, 71, 66, 69, 87, 75, 113, 52, 83, 82, 10}, 253), new StringBuilder().append(StringDecoder.decryptString(new byte[]{-27, 116, -53, 34, -110, 1, -11, -53, 91, -48, 89, 68, -24, 31, -16, -128, -67, -117, 9, 86, -66}, 144)).append(i).toString());
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{122, 113, 47, 90, 118, 99, 79, 89, 48, 119, 49, 77, 84, 103, 47, 65, 52, 99, 55, 98, 10}, 52), StringDecoder.decryptString(new byte[]{}, 1) + wArr.getInt(i));
                    break;
                }
            }

        } catch (Exception e) {
            LogUtils.debugWithException(StringDecryptKt.decryptString(new byte[]{}, 213), StringDecryptKt.decryptString(new byte[]{}, 70) + e.getMessage(), e);
        }

        return new Pair<Integer, Integer>(w, h);
    }


    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Each call adds another centred, fit-to-centre ImageView at full width to adContainer.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        adContainer.addView(imageView, layoutParams);
    }

    @Override
    public void setMediaViewParams(View view) {
        // Templates containing the given key get sized layouts; the rest are wrapped and centred.
        if (adNode != null && adNode.getTemplate().toLowerCase().contains(StringDecryptKt.decryptString(new byte[]{}, 242))) {
            FrameLayout.LayoutParams layoutParams;

            // This adType check sees any value isReady wrote, so the result depends on whether
            // isReady ran first.
            if (StringDecoder.decryptString(new byte[]{}, 14).equals(adType)) {

                IntPair screenSize = DeviceUtils.getVisibleScreenSize(view.getContext());
                int screenWidth = screenSize.getSecond();
                int screenHeight = screenSize.getFirst();
                // Taking the minimum makes the order of the two screen values irrelevant; the
                // media is 80% of the shorter side, for example 864 pixels when that side is 1080.
                int screenSizeMin = Math.min(screenWidth, screenHeight);
                layoutParams = new FrameLayout.LayoutParams((int) (screenSizeMin*0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            layoutParams.gravity = Gravity.CENTER;
            adContainer.addView(view, layoutParams);
            AdViewUtil.watchViewWidth(view);

        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            adContainer.addView(view, layoutParams);
            AdViewUtil.watchViewWidth(view);

        }
    }

}
