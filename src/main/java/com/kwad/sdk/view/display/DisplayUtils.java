/*
 * Collects static Android view helpers: density-based conversion between dp, sp and pixels,
 * screen, content and status bar measurement, resizing a view's layout params to fit its parent by
 * aspect ratio, a tap debounce, and setting text that ends in an inline bitmap. State lives only
 * in two static fields: a cached status bar height and the time of the last tap check. The fit
 * helpers read the parent's current width and height, so they change nothing until the parent has
 * been laid out and has a non-zero size. The status bar helpers and the text-with-image helper
 * build on dp2px and px2dip for their fallback sizes and offsets.
 */
package com.kwad.sdk.view.display;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.view.BitmapImageSpan;
import com.kwad.sdk.utils.ReflectUtils;
import com.u.boh.StringDecoder;

public final class DisplayUtils {
    /**
     * Status bar height in pixels, shared by all callers; 0 means not yet resolved, and once it is
     * positive getStatusBarHeight returns it without looking again.
     */
    private static int statusBarHeightCache;

    /**
     * Uptime in milliseconds of the latest isFastClick call, whether or not that call reported a
     * fast click.
     */
    private static long lastClickTime;

    /**
     * Reports true when this call comes under 500 ms after the previous call, measured on
     * SystemClock uptime. The timestamp is refreshed on every call, so taps at 1000, 1300 and 1600
     * ms return false, true, true. Math.abs also treats a stored time that lies ahead of now as
     * close.
     */
    public static boolean isFastClick() {
        long time = SystemClock.uptimeMillis();
        if (Math.abs(time - lastClickTime) < 500) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isFullScreen(View view) {
        // Tests the View system UI flag for a layout that extends under the status bar, which is a
        // different flag from the window FLAG_FULLSCREEN checked by isWindowFullScreen.
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    public static void setMatchParent(View view) {
        if (view == null) {
            return;
        }
        // A view with no parent is left unchanged; an attached view is expected to already hold
        // layout params that can be edited in place.
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);
    }

    @Nullable
    public static int[] getCenterInWindow(View view) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int width = view.getWidth();
        int height = view.getHeight();
        // Integer division drops half a pixel on odd sizes: a view at x 10 with width 101 gives a
        // centre x of 60.
        location[0] += width / 2;
        location[1] += height / 2;
        return location;
    }

    public static int getGravity(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only FrameLayout params carry a gravity here; any other params type, or a null view,
        // gives 0.
        if (lp instanceof FrameLayout.LayoutParams) {
            return ((FrameLayout.LayoutParams) lp).gravity;
        }
        return 0;
    }

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to nearest: 10 dp at density
        // 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static int getStatusBarDpHeight(@Nullable Context context) {
        // Rounds in both directions, so the dp value can be off by one from the true status bar
        // size.
        return px2dip(context, getStatusBarHeight(context));
    }

    /**
     * 获取屏幕高度，实际高度(px)
     *
     * @param context 上下文
     * @return {@code 0}: context 为 null<br>
     * {@code other}: 实际屏幕高度
     */
    @Deprecated
    public static int getRealScreenHeight(@Nullable Context context) {
        if (context == null) return 0;
        // Looks up a system service by a decoded name and casts the result to WindowManager.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 6));
        DisplayMetrics dm = new DisplayMetrics();
        // From API 17, getRealMetrics includes system decorations, so the height can be larger
        // than what getMetrics reports on older releases.
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealMetrics(dm);
        } else {
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

    public static float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float sp) {
        return toPixelsForUnit(TypedValue.COMPLEX_UNIT_SP, sp, context);
    }

    private static View getContentView(@NonNull Window window) {
        // The content view is the frame that holds the activity's own layout, inside the decor
        // view.
        return window.getDecorView().findViewById(android.R.id.content);
    }

    public static boolean isActivityFullScreen(Activity activity) {
        return isWindowFullScreen(activity.getWindow());
    }

    private static View getContentViewOf(@NonNull Activity activity) {
        return getContentView(activity.getWindow());
    }

    public static int getDimensionPixelSize2(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int getContentHeight(@NonNull Activity activity) {
        // Reads the laid-out height, which is 0 before the first layout pass.
        return getContentViewOf(activity).getHeight();
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int id) {
        return context.getResources().getColor(id);
    }

    /**
     * 获取屏幕高度，实际高度(px)
     *
     * @param context 上下文
     * @return {@code 0}: context 为 null<br>
     * {@code other}: 实际屏幕高度
     */
    @Deprecated
    public static int getScreenHeight(@Nullable Context context) {
        if (context == null) return 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 113));
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics gives the size available to the app, which can be smaller than the value from
        // getRealScreenHeight.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * 获取屏幕宽度，实际宽度(px)
     *
     * @param context 上下文
     * @return {@code 0}: context 为 null<br>
     * {@code other}: 实际屏幕宽度
     */
    @Deprecated
    public static int getScreenWidth(@Nullable Context context) {
        if (context == null) return 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 250));
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(@Nullable Context context) {
        // Any positive cached value wins, so the first context to resolve the height decides the
        // result for every later caller.
        if (statusBarHeightCache > 0) return statusBarHeightCache;
        // With no context and nothing cached yet this returns 0, and the 25 dp fallback is not
        // applied because it needs a context for density.
        if (context == null) return statusBarHeightCache;
        int id = context.getResources().getIdentifier(StringDecryptKt.decryptString(new byte[]{}, 34), StringDecryptKt.decryptString(new byte[]{}, 58), StringDecryptKt.decryptString(new byte[]{}, 154));
        // getIdentifier returns 0 when no matching resource exists, which sends the lookup to the
        // reflection path.
        if (id > 0) {
            statusBarHeightCache = context.getResources().getDimensionPixelSize(id);
        } else {
            try {//通过反射获取状态栏高度的资源 id
                // The reflected field must hold an Integer resource id; any failure, such as a
                // missing field or a failed cast, is caught and logged, leaving the cache at 0.
                int height = (Integer) ReflectUtils.getField(StringDecryptKt.decryptString(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 221));
                statusBarHeightCache = context.getResources().getDimensionPixelSize(height);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (statusBarHeightCache <= 0) {//兜底使用 25dp
            // At density 3.0, 25 dp becomes 75 px.
            statusBarHeightCache = dp2px(context, 25f);
        }

        return statusBarHeightCache;
    }

    public static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        // A height of 0 is ignored, so this can't collapse a view; negative constants such as
        // MATCH_PARENT still pass through.
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static void setGravity(View view, int gravity) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Gravity is written into the existing params without calling setLayoutParams, so it
        // appears the next time the view is laid out.
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = gravity;
        }
    }

    public static int px2dip(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // 75 px at density 2.75 is 27.27 + 0.5 = 27.77, truncated to 27 dp.
        return (int) (px / scale + 0.5f);
    }

    private static int toPixelsForUnit(int unit, float value, Context context) {
        float ret = TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
        // Rounds half away from zero: 1.6 gives 2 and -1.6 gives -2.
        int retVal = (int) ((ret >= 0) ? (ret + 0.5f) : (ret - 0.5f));
        // A non-zero input that rounds to 0 is kept as 1 or -1 by sign, so a 0.3 px result becomes
        // 1 px.
        if (retVal != 0) {
            return retVal;
        } else if (value == 0) {
            return 0;
        } else if (value > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    private static boolean isWindowFullScreen(Window window) {
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void fitViewToParentAspect(View view, int width, int height) {
        if (view == null) {
            return;
        }
        if (width == 0 || height == 0) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        int pWidth = parent.getWidth();
        int pHeight = parent.getHeight();

        if (pWidth == 0 || pHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A landscape parent fills itself with landscape content and fits height for other
        // content; a portrait or square parent fills itself with portrait content and fits width
        // for other content.
        if (pWidth > pHeight) {
            if (width > height) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Parent 1920x1080 and content 720x1280: width = 1080 * 0.5625 = 607, height =
                // 1080.
                layoutParams.width = (int) (pHeight * (width / (height * 1.0f)));
                layoutParams.height = pHeight;
            }
        } else {
            if (height > width) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = pWidth;
                // Parent 1080x1920 and content 1920x1080: width = 1080, height = 1080 * 0.5625 =
                // 607.
                layoutParams.height = (int) (pWidth * (height / (width * 1.0f)));
            }
        }
        view.setLayoutParams(layoutParams);
    }

    public static void fitWidthToParent(View view, int width, int height) {
        if (view == null) {
            return;
        }
        if (width == 0 || height == 0) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        int pWidth = parent.getWidth();
        int pHeight = parent.getHeight();
        if (pWidth == 0 || pHeight == 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The branch depends only on the content's shape, not the parent's, so landscape content
        // always spans the parent width and other content always spans its height, even if the
        // other side then exceeds the parent.
        if (width > height) {
            layoutParams.width = pWidth;
            layoutParams.height = (int) (pWidth * (height / (width * 1.0f)));
        } else {
            layoutParams.width = (int) (pHeight * (width / (height * 1.0f)));
            layoutParams.height = pHeight;
        }
        view.setLayoutParams(layoutParams);
    }

    public static int getContentWidth(@NonNull Activity activity) {
        return getContentViewOf(activity).getWidth();
    }

    public static void setMargins2(View v, int l, int t, int r, int b) {
        // Views whose params hold no margins are left unchanged; requestLayout makes the new
        // margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static void fitHeightToParent(View view, int width, int height) {
        if (view == null) {
            return;
        }
        if (width == 0 || height == 0) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        int pWidth = parent.getWidth();
        int pHeight = parent.getHeight();
        if (pWidth == 0 || pHeight == 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Fits to the parent's height only when the parent is landscape and the content is
        // portrait or square; every other case spans the width, and the height may then exceed the
        // parent's.
        if (pWidth > pHeight && width <= height) {
            layoutParams.width = (int) (pHeight * (width / (height * 1.0f)));
            layoutParams.height = pHeight;
        } else {
            layoutParams.width = pWidth;
            layoutParams.height = (int) (pWidth * (height / (width * 1.0f)));
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public static View inflateView(ViewGroup parent, int resource, boolean
            attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(resource, parent,
                true);
    }

    public static void fitViewToParentScale(View view, float width, float height) {
        if (view == null) {
            return;
        }
        if (width == 0 || height == 0) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        float pWidth = parent.getWidth();
        float pHeight = parent.getHeight();
        if (pWidth == 0 || pHeight == 0) {
            return;
        }
        // Scale is the content's height-to-width ratio, compared with the parent's own ratio.
        float scale = height / width;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Content taller in ratio than the parent spans the width and overflows in height, which
        // fully covers the parent: parent 1000x500 and content 100x100 give 1000x1000.
        if (scale > pHeight / pWidth) {
            layoutParams.width = (int) pWidth;
            layoutParams.height = (int) (pWidth * scale);
        } else {
            layoutParams.height = (int) pHeight;
            // Otherwise the height fills and the width follows the ratio: parent 1000x500 and
            // content 200x50 (scale 0.25) give 2000x500.
            layoutParams.width = (int) (pHeight / scale);
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setTextWithImageSuffix(TextView textView, String text, Bitmap bitmap) {
        // A decoded suffix goes after the caller's text before measuring, and its width is also
        // counted when checking that the image fits on the last line.
        String suffix = StringDecryptKt.decryptString(new byte[]{}, 238);
        String newText = text + suffix;

        TextPaint textPaint = textView.getPaint();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The image height spans from the font's top to its descent plus 2 px, so it matches one
        // line of text.
        int height = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);

        // Keeps the bitmap's aspect ratio: a 60x30 bitmap at height 40 gets width 80. The multiply
        // runs before the integer division.
        int width = height * bitmapDrawable.getIntrinsicWidth() / bitmapDrawable.getIntrinsicHeight();
        // The top bound starts 1 dp down, which nudges the image below the line's top.
        bitmapDrawable.setBounds(0, dp2px(textView.getContext(), 1.0f), width, height);

        int containerWidth = textView.getWidth();
        float fullTextWidth = textPaint.measureText(newText); //计算传入新文本的宽度
        //如果宽度超出可容纳宽度，则逐字遍历，计算每一行在可容纳宽度内的文本
        //正在扫描字符索引
        int startWeb = 0;
        int endWeb = 1;
        //正在扫描文字目前所在行
        int isStartLine = 1;
        //是否截取到的足够宽
        boolean isEnough = false;
        // Text that fits in the view's current width is left whole; a view not yet laid out has
        // width 0, so any text takes the scanning path.
        if (fullTextWidth > containerWidth) {
            // Grows a substring from startWeb one character at a time to find where each line
            // breaks, and stops after the last allowed line or at the end of the text.
            while (endWeb <= newText.length() && isStartLine <= textView.getMaxLines()) {
                //通过计算截取字符两端的下标，每次加一个字，来得出容纳最大字数的文本
                String line = newText.substring(startWeb, endWeb);
                float lintTextWidth = textPaint.measureText(line);

                // On overflow, endWeb steps back and the increment below restores it, so the next
                // line starts with the character that did not fit.
                if (lintTextWidth >= containerWidth) {//超出可容纳宽度
                    endWeb--;
                    startWeb = endWeb;
                    isStartLine++;
                } else if (isStartLine == textView.getMaxLines()) {//如果扫到了最后一行
                    // On the final line, the text so far must leave room for the image, the
                    // suffix, and a further decoded string.
                    if ((lintTextWidth + width + textPaint.measureText(suffix) < containerWidth)
                            && (lintTextWidth + width + textPaint.measureText(StringDecryptKt.decryptString(new byte[]{}, 12)) + textPaint.measureText(suffix) < containerWidth)) {
                        // The text is cut only after at least one character has been dropped; if
                        // the last line fits from the start, the scan runs on and the text stays
                        // whole.
                        if (isEnough) {
                            newText = newText.substring(0, endWeb) + StringDecryptKt.decryptString(new byte[]{}, 121) + suffix;

                            break;
                        }
                    } else {
                        // Drops the last character and skips the increment, so the same line is
                        // measured again one character shorter until the extras fit.
                        isEnough = true;
                        endWeb--;
                        continue;
                    }
                }
                endWeb++;
            }
        }

        // Another decoded string is appended; its final character is the one that the image span
        // covers.
        newText = newText + StringDecryptKt.decryptString(new byte[]{}, 166);

        SpannableString spannableString = new SpannableString(newText);
        // The span covers only the last character, so the bitmap is drawn in its place at the end
        // of the text.
        spannableString.setSpan(new BitmapImageSpan(textView.getContext(), bitmap), newText.length() - 1, newText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
