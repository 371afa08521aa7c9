/*
 * Static helpers that convert between dp, sp and px and read the screen, status bar and navigation
 * bar sizes of the current device. Conversions multiply or divide by the density from the
 * context's display metrics and round to nearest by adding 0.5 before the int cast. Bar sizes come
 * from system resources looked up by name, from reflective display and system-property calls, or
 * from the gap between real and usable display height. Most lookups fall back to 0 or false on
 * failure. No state is kept between calls.
 */
package app.util.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.lang.reflect.Method;

public class DisplayUtils {

    private DisplayUtils() {
        // Throws even when reached through reflection, so no instance can ever exist.
        throw new UnsupportedOperationException(StringDecryptKt.decryptString(new byte[]{}, 225));
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For non-negative input, adding 0.5 before truncation rounds to nearest: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    // The names the ad views call dp2px and px2dp by.
    public static int dp2px(Context context, int dpValue) {
        // Widens to float so every alias shares the one rounding rule.
        return dp2px(context, (float) dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, int dpValue) {
        // The float cast picks the float overload; without it this call would select itself and
        // recurse until the stack overflows.
        return dpToPx(context, (float) dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    /**
     * Converts px to dp through px2dp, the reverse of dp2px.
     */
    public static int convertSize(Context context, float pxValue) {
        return px2dp(context, pxValue);
    }

    public static int pxToDp(Context context, float pxValue) {
        return px2dp(context, pxValue);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Dividing by density reverses dp2px: 300px at density 3.0 gives 100.0 + 0.5, truncated to
        // 100dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getStatusBarHeight(Context ctx) {
        Resources resources = ctx.getResources();
        // getIdentifier returns 0 when no resource matches, getDimensionPixelSize then throws, and
        // the empty catch leaves the height at 0.
        int resourceId = resources.getIdentifier(StringDecoder.decryptString(new byte[]{}, 62),
                StringDecryptKt.decryptString(new byte[]{}, 57), StringDecryptKt.decryptString(new byte[]{}, 245));
        int height = 0;
        try {
            height = resources.getDimensionPixelSize(resourceId);
        } catch (Exception e1) {
        }
        return height;
    }

    public static int getNavigationBarHeight(Context ctx) {
        int navigationBarHeight = 0;
        // Computes the full display height reflectively and subtracts the usable height from
        // getHeight; for example, 2340 minus 2214 gives 126. Any reflection failure prints the
        // trace and returns 0.
        WindowManager windowManager = (WindowManager) ctx.getSystemService(StringDecoder.decryptString(new byte[]{}, 199));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        try {
            // Reflectively fill in the full display metrics, then subtract the usable height
            Class<?> c = Class.forName(StringDecryptKt.decryptString(new byte[]{}, 209));
            Method method = c.getMethod(StringDecryptKt.decryptString(new byte[]{}, 92), DisplayMetrics.class);
            method.invoke(display, outMetrics);
            int heightPixels = outMetrics.heightPixels;
            navigationBarHeight = heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navigationBarHeight;
    }

    public static int getScreenWidth(Context ctx) {
        // Width comes from the default display's metrics, while getScreenHeight reads the
        // resources' metrics, so the two values do not share one source.
        WindowManager wm = (WindowManager) ctx.getSystemService(StringDecryptKt.decryptString(new byte[]{}, 143));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    public static int sp2px(Context context, float spValue) {

        // scaledDensity includes the user's font-size setting, so the result follows it: 14sp at
        // 3.0 gives 42.0 + 0.5, truncated to 42. Every call also prints to standard output.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        int px = (int) (spValue * scale + 0.5f);
        System.out.println(StringDecoder.decryptString(new byte[]{}, 68) + spValue +
                StringDecryptKt.decryptString(new byte[]{}, 232) + scale + StringDecoder.decryptString(new byte[]{}, 125) + px);
        return px;
    }

    public static int px2sp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        int px = (int) (pxValue / scale + 0.5f);
        System.out.println(StringDecryptKt.decryptString(new byte[]{}, 83) + pxValue + StringDecoder.decryptString(new byte[]{}, 169) + scale + StringDecoder.decryptString(new byte[]{}, 80) + px);
        return px;
    }

    public static int getNavBarHeight(Context context) {
        int navigationBarHeight = 0;
        // A navigation bar is assumed only when the device reports neither a permanent menu key
        // nor a back key; otherwise the result is 0. There is no catch here, so a failed dimension
        // lookup propagates to the caller.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {
            //导航栏高度
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(StringDecryptKt.decryptString(new byte[]{}, 240), StringDecoder.decryptString(new byte[]{}, 48),
                    StringDecoder.decryptString(new byte[]{}, 179));
            navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    public static int getScreenRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 252));
        // -1 marks a missing window manager, a value no real height can take.
        if (wm == null) {
            return -1;
        }
        Point point = new Point();

        // getRealSize exists from API 17 and includes the system bars; older devices use getSize,
        // which excludes them, so results differ by version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Real size includes the system decorations
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

    /**
     * 获取手机的密度
     *
     * @param context 上下文
     * @return 手机的密度
     */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static DisplayMetrics getDisplayMetrics2(Activity _context) {
        // Fills a new DisplayMetrics on each call, so callers may modify the result freely.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) _context.getSystemService(StringDecoder.decryptString(new byte[]{}, 146));
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 判断是否有导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // Starts from a boolean system resource, defaulting to false when none is found; a
        // property read reflectively can then force the value either way. Other property values or
        // any reflection failure keep the resource value.
        int id = resources.getIdentifier(StringDecryptKt.decryptString(new byte[]{}, 64), StringDecoder.decryptString(new byte[]{}, 161),
                StringDecryptKt.decryptString(new byte[]{}, 22));
        boolean hasNavBar = false;
        if (id > 0) {
            hasNavBar = resources.getBoolean(id);
        }
        try {
            // A system property may override the resource value
            Class c = Class.forName(StringDecoder.decryptString(new byte[]{}, 22));
            Method method = c.getMethod(StringDecryptKt.decryptString(new byte[]{}, 85), String.class);
            String navBarOverride = (String) method.invoke(c, StringDecryptKt.decryptString(new byte[]{}, 189));
            if (StringDecoder.decryptString(new byte[]{}, 190).equals(navBarOverride)) {
                hasNavBar = false;
            } else if (StringDecoder.decryptString(new byte[]{}, 122).equals(navBarOverride)) {
                hasNavBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavBar;
    }

}
