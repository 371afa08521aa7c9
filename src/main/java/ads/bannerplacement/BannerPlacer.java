/*
 * Adds a solid-colour strip at the bottom of an activity's content and opens an ad once the strip
 * is in place. initialize records the margin, checks whether three named classes can be loaded,
 * then posts work to the main thread. That work waits on the content view's own queue, walks the
 * view tree for one container matching those checks, and hands it to placeBanner. placeBanner
 * shrinks the container with a bottom margin and adds an equally tall strip to its parent. All
 * state is static and shared, and the handled flag limits the whole process to one match.
 */
package ads.bannerplacement;

import app.util.LogUtils;
import ad.bridge.AdManager2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.eventlog.config.SdkManager;
import app.config2.StartupConfig;
import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

/**
 * BannerPlacer - can place bottom banner ad into current activity.
 */

public class BannerPlacer {
    /**
     * Main-looper handler, so the view work started from initialize runs on the UI thread whatever
     * thread calls it.
     */
    private final static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Used twice in pixels: as the container's bottom margin and as the strip's height, so 0 gives
     * no gap and a zero-height strip.
     */
    private static int marginDp = 0;
    /**
     * Opaque ARGB value (alpha byte FF), used when no valid colour comes from StartupConfig.
     */
    private static final int defaultBackgroundColor = 0xFFE6E4E4;
    /**
     * Each flag is set once in initialize and decides which name test walkViewTree applies.
     */
    private static boolean hasTargetClassOne = false;
    private static boolean hasTargetClassTwo = false;
    private static boolean hasTargetClassThree = false;
    /**
     * Set on the first match and never cleared in this class, so later walks return at once.
     */
    private static boolean handled = false;
    /**
     * Set only after a usable activity is seen, which lets initializeWithMargin retry after a
     * failed first call.
     */
    private static boolean initialized = false;
    private static final String encodedStringOne = StringDecoder.decode(new byte[]{}, 10);
    private static final String encodedStringTwo = StringDecoder.decode(new byte[]{}, 97);
    private static final String encodedStringThree = StringDecoder.decode(new byte[]{}, 76);
    private static final String encodedStringFour = StringDecoder.decode(new byte[]{}, 147);
    private static final String encodedStringFive = StringDecryptKt.decryptString(new byte[]{}, 15);

    public static void initialize(Activity adapter, int margin) {
        // Returns before setting initialized, so a null activity or missing resources does not
        // block a later attempt.
        if (adapter == null || adapter.getResources() == null) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 123));
            return;
        }
        initialized = true;
        marginDp = margin;
        hasTargetClassOne = classExists(StringDecoder.decode(new byte[]{}, 154));
        hasTargetClassTwo = classExists(StringDecoder.decode(new byte[]{}, 209));
        hasTargetClassThree = classExists(StringDecoder.decode(new byte[]{}, 213));
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 28), StringDecryptKt.decryptString(new byte[]{}, 212) + hasTargetClassOne + StringDecoder.decode(new byte[]{}, 21) + hasTargetClassTwo + StringDecryptKt.decryptString(new byte[]{}, 36) + hasTargetClassThree);
        // Posted rather than run inline so view access happens on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                attachToContent(adapter);
            }
        });
    }

    public static void attachToContent(final Activity adapter) {
        postToContentView(adapter);
    }

    public static void walkViews(View view, GroupCallback callback) {
        walkViewTree(view, callback);
    }

    private static void postToContentView(final Activity adapter) {
        // The content frame is looked up by the platform id; if the activity has no content set
        // yet, nothing is placed.
        View content = adapter.findViewById(android.R.id.content);
        if (content == null) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 80));
            return;
        }
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 8), StringDecryptKt.decryptString(new byte[]{}, 142) + content.getClass());
        // Deferred again on the view's own queue so the walk runs after the view is attached, when
        // widths are likely measured.
        content.post(new Runnable() {
            @Override
            public void run() {
                walkViews(content, new GroupCallback() {
                    @Override
                    public void onGroupVisited(ViewGroup viewGroup, boolean viewIsGroup) {
                        if (viewGroup == null) {
                            return;
                        }
                        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 92), StringDecryptKt.decryptString(new byte[]{}, 170) + viewGroup.getClass());
                        boolean success = placeBanner(viewGroup, adapter);
                        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 124) + success);
                        // The ad is opened only when the strip was really added; a failed
                        // placement leaves the ad unopened.
                        if (success) {
                            AdManager2.getInstance().openAD(StringDecoder.decode(new byte[]{}, 135));
                        }
                    }
                });
            }
        });
    }

    // Searches the view tree for a known container and reports its group once.
    private static void walkViewTree(View view, GroupCallback callback) {
        // A null child or root ends just that branch of the recursion.
        if (view == null) {
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 222));
            return;
        }
        // Checked on each recursive call, so once a match is found the remaining siblings are
        // skipped too.
        if (handled) {
            return;
        }
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 165), StringDecryptKt.decryptString(new byte[]{}, 8) + handled);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int count = vg.getChildCount();
            String name = vg.getClass().getName();
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 53) + name + StringDecryptKt.decryptString(new byte[]{}, 178) + count);
            // A ViewGroup whose exact class name matches is reported itself (viewIsGroup true) and
            // its children are not searched.
            if (hasTargetClassOne && StringDecoder.decode(new byte[]{}, 70).equals(name)) {
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 41));
                handled = true;
                callback.onGroupVisited(vg, true);
                return;
            }
            // Depth-first, in child order, so the first matching view in that order wins.
            for (int i = 0; i < count; i++) {
                View child = vg.getChildAt(i);
                walkViewTree(child, callback);
            }
        } else {
            String name = view.getClass().getName();
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 115) + name);
            // The else-if tests the flags, not the names, so when the second class exists the
            // third name is never checked, even if the second name never matches.
            if (hasTargetClassTwo) {
                if (StringDecoder.decode(new byte[]{}, 233).equals(name)) {
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 211), StringDecryptKt.decryptString(new byte[]{}, 210));
                    handled = true;
                    // A matched leaf reports its parent (viewIsGroup false); the cast throws if
                    // that parent is not a ViewGroup.
                    ViewGroup parent = (ViewGroup) view.getParent();
                    callback.onGroupVisited(parent, false);
                }
            } else if (hasTargetClassThree) {
                if (StringDecoder.decode(new byte[]{}, 93).equals(name)) {
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 9));
                    handled = true;
                    ViewGroup parent = (ViewGroup) view.getParent();
                    callback.onGroupVisited(parent, false);
                }
            }
        }
    }

    public static boolean placeBanner(View contentView, Activity adapter) {
        return placeBannerOnView(contentView, adapter);
    }

    private static boolean placeBannerOnView(View contentView, Activity adapter) {
        if (contentView == null) {
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 60), StringDecryptKt.decryptString(new byte[]{}, 128));
            return false;
        }
        int marginPixels = dpToPx(adapter, marginDp);
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 24), StringDecryptKt.decryptString(new byte[]{}, 234) + marginPixels);
        // The cast throws ClassCastException if the container's params are not margin params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Reserves marginPixels at the bottom of the container so the strip added below does not
        // cover it.
        layoutParams.bottomMargin = marginPixels;
        contentView.setLayoutParams(layoutParams);
        contentView.invalidate();
        // Width is read now; a container not yet laid out has width 0, giving a zero-width strip.
        TextView banner = createBannerView(adapter, contentView.getWidth(), marginPixels);
        // The strip goes into the container's parent, beside the container, not inside it.
        ViewParent result = contentView.getParent();
        return addBannerToParent(result, banner);
    }

    @NonNull
    private static TextView createBannerView(Activity adapter, int width, int heightPixels) {
        String configBannerColor = StartupConfig.getInstance().getConfigValue(StringDecoder.decode(new byte[]{}, 110));
        int backgroundColor = defaultBackgroundColor;
        if (!TextUtils.isEmpty(configBannerColor)) {
            // The config value gets a decoded prefix unless it already starts with a decoded
            // marker, so both prefixed and bare forms are accepted.
            if (!configBannerColor.startsWith(StringDecoder.decode(new byte[]{}, 170))) {
                configBannerColor = StringDecoder.decode(new byte[]{}, 50) + configBannerColor;
            }
            try {
                // Color.parseColor throws IllegalArgumentException on bad input; the catch keeps
                // the default colour instead of failing placement.
                backgroundColor = Color.parseColor(configBannerColor);
            } catch (Exception ignored) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 148), StringDecryptKt.decryptString(new byte[]{}, 198) + ignored);
            }
        }
        TextView banner = new TextView(adapter);
        banner.setBackgroundColor(backgroundColor);
        // setWidth and setHeight fix the size in pixels, so the WRAP_CONTENT params chosen later
        // do not decide it.
        banner.setWidth(width);
        banner.setHeight(heightPixels);
        return banner;
    }

    private static boolean addBannerToParent(ViewParent result, TextView banner) {
        if (result == null) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 181), StringDecryptKt.decryptString(new byte[]{}, 68));
            return false;
        }
        StringDecoder.decode(new byte[]{}, 213);

        ViewGroup.MarginLayoutParams lp = null;
        String name = result.getClass().getName();
        // The exact-name test comes before the instanceof tests, so that class gets bottom-centred
        // frame params even if it also extends one of the tested layouts.
        if (StringDecryptKt.decryptString(new byte[]{}, 155).equals(name)) {
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 114));
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if (result instanceof FrameLayout) {
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 1));
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if (result instanceof ConstraintLayout) {
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 207), StringDecryptKt.decryptString(new byte[]{}, 220));
            // Only the bottom is constrained to the parent, which pins the strip to the parent's
            // bottom edge.
            lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((ConstraintLayout.LayoutParams) lp).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        } else if (result instanceof LinearLayout) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 56));
            // In a LinearLayout gravity only acts across the orientation axis; the strip is also
            // appended after all existing children.
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) lp).gravity = Gravity.BOTTOM;
        } else {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 34));
        }

        // An unrecognised parent type yields no params and the method reports failure without
        // adding anything.
        if (lp == null) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 10), StringDecryptKt.decryptString(new byte[]{}, 167));
            return false;
        }
        // A ViewParent such as the root ViewRootImpl is not a ViewGroup, so placement fails there
        // too.
        if (result instanceof ViewGroup) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 55));
            ((ViewGroup) result).addView(banner, lp);
            return true;
        }
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 66), StringDecryptKt.decryptString(new byte[]{}, 8));
        return false;
    }

    /**
     * Uses Class.forName, which also initialises the class if it is found; only
     * ClassNotFoundException is caught.
     */
    private static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 84), StringDecryptKt.decryptString(new byte[]{}, 63) + e);
        }
        return false;
    }

    private static int dpToPx(Context context, float dpToPx) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncation rounds to nearest for positive values: 16dp at density 2.75
        // gives 44.0 + 0.5 = 44.5, so 44px.
        return (int) (dpToPx * metrics.density + 0.5f);
    }

    private static int pxToDp(Context context, float pixel) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Inverse of dpToPx with the same rounding: 44px at density 2.75 gives 16.0 + 0.5, so
        // 16dp.
        return (int) (pixel / metrics.density + 0.5f);
    }

    /**
     * Called at most once per process because walkViewTree sets handled before calling it.
     */
    public interface GroupCallback {
        void onGroupVisited(ViewGroup viewGroup, boolean viewIsGroup);
    }

    public static void initializeWithMargin(int margin) {
        // Returns once a usable activity has been seen; after a failed initialize the next call
        // tries again.
        if (initialized) {
            return;
        }
        // The activity comes from SdkManager; if it returns null, initialize logs and returns,
        // leaving initialized false.
        final Activity adapter = SdkManager.obtainInstance().getActivity();
        initialize(adapter, margin);
    }

}
