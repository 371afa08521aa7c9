/*
 * Static helpers that read display information from an Android Context or Activity: screen height
 * and width, density, conversions between px, sp and dp, navigation bar height, the gap between
 * the real and reported display height, and a notch check. Every conversion scales by density or
 * scaledDensity, then adds 0.5 and truncates to int, which rounds half up for positive input.
 * Several helpers look up a system service, resource, class or method by a string produced at
 * runtime, so their target is set by that string. No state is kept between calls, so each call
 * reads the current metrics.
 */
package app.ui.color;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

public class ScreenUtils2 {
    private ScreenUtils2() {
        // Throws even if the private constructor is reached through reflection, because every
        // member is static.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{
        }, 197));
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // The looked-up service is cast to WindowManager, and its default display supplies the
        // height in pixels.
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecryptKt.decryptString(new byte[]{
                },127));
        // the service's name is a hidden string: without the manager, the resources' metrics answer
        if (wm == null) return context.getResources().getDisplayMetrics().heightPixels;
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getDensityDpi(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Dots per inch of the current resources' display metrics, not of any particular window.
        int densityDpi = dm.densityDpi;
        return densityDpi;
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public static int pxToSp(Context context, float px) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // px 45 at scaledDensity 2.0 gives 22.5 + 0.5 = 23.0, truncated to 23.
        int fv = (int) (px / fontScale + 0.5f);
        // Writes the input, the scale and the result to standard output on every call, joined by
        // runtime strings.
        System.out.println(StringDecoder.decode(new byte[]{
        },32) + px + StringDecryptKt.decryptString(new byte[]{
        },80) + fontScale + StringDecryptKt.decryptString(new byte[]{
        },193) + fv);
        return fv;
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int spToPx(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // sp 14 at scaledDensity 3.0 gives 42.0 + 0.5 = 42.5, truncated to 42.
        int fv = (int) (sp * fontScale + 0.5f);
        // Logs the same three values as pxToSp to standard output.
        System.out.println(StringDecryptKt.decryptString(new byte[]{
        },13) + sp + StringDecryptKt.decryptString(new byte[]{
        },210) + fontScale + StringDecryptKt.decryptString(new byte[]{
        },122) + fv);
        return fv;
    }

    /**
     * 将px值转换为dp值，保证尺寸大小不变
     */
    public static int pxToDp(Context context, float pxValue) {
        // Uses density rather than scaledDensity, so the user's font scale does not affect dp
        // conversions.
        final float scale = context.getResources().getDisplayMetrics().density;
        // px 100 at density 2.625 gives 38.095 + 0.5 = 38.595, truncated to 38.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将dp值转换为px值，保证尺寸大小不变
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // dp 16 at density 2.625 gives 42.0 + 0.5, truncated to 42.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {

        // Reads widthPixels from the default display of the looked-up window service.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{
        },89));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    /**
     * 获取NavigationBar高度*
     */
    public static int getNavigationBarHeight(Context mContext) {
        int result = 0;

        // Reports 0 unless the device has neither a permanent menu key nor a hardware back key.
        boolean hasMenuKey = ViewConfiguration.get(mContext).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {
            // 获取NavigationBar的高度
            Resources resources = mContext.getResources();
            // Resolves a dimension resource by name, type and package strings built at runtime,
            // and its pixel size becomes the result.
            int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{
            },124),
                    StringDecryptKt.decryptString(new byte[]{
                    },146),
                    StringDecoder.decode(new byte[]{
                    },123));
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public static DisplayMetrics getDisplayMetrics(Activity c) {
        // Returns a new DisplayMetrics filled from the default display of the service looked up on
        // the Activity.
        WindowManager wm = (WindowManager) c.getSystemService(StringDecoder.decode(new byte[]{
        },140));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }


    public static int getRealHeightDiff(Context context) {


        WindowManager windowManager = (WindowManager)
                context.getSystemService(StringDecoder.decode(new byte[]{
                },128));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class c;
        try {
            // Loads a class and a one-argument method taking DisplayMetrics by runtime names, then
            // invokes that method on the default display to fill dm. The result is dm.heightPixels
            // minus Display.getHeight(), for example 2400 - 2280 = 120.
            c = Class.forName(StringDecoder.decode(new byte[]{
            },157));
            Method method = c.getMethod(StringDecryptKt.decryptString(new byte[]{
            },225), DisplayMetrics.class);
            method.invoke(display, dm);
            return dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            // Any failure in the lookup or the call is printed and falls through to return 0.
            e.printStackTrace();
        }
        return 0;
    }


    public static boolean hasNotch(Context context) {
        Resources resources = context.getResources();
        // Starts from a boolean resource found by runtime name, type and package strings.
        int resId = resources.getIdentifier(StringDecoder.decode(new byte[]{
        },9),
                StringDecoder.decode(new byte[]{
                },49),
                StringDecryptKt.decryptString(new byte[]{
                },131));

        boolean isNotchScreen = false;
        // An identifier of 0 means the resource was not found, so the value stays false.
        if (resId > 0) {
            isNotchScreen = resources.getBoolean(resId);
        }

        // a system property, when set to one of two known values, overrides the resource flag
        try {
            Class<?> aClass = Class.forName(StringDecryptKt.decryptString(new byte[]{
            },122));
            Method method = aClass.getMethod(StringDecryptKt.decryptString(new byte[]{
            },59), String.class);
            // The reflected String-taking method is invoked with the class object as receiver, and
            // its result is read as a String.
            String property = (String) method.invoke(aClass, StringDecoder.decode(new byte[]{
            },64));
            // The known value is on the left of equals, so a null or other property leaves the
            // resource result unchanged.
            if (StringDecoder.decode(new byte[]{
            },167).equals(property)) {
                isNotchScreen = false;
            } else if (StringDecryptKt.decryptString(new byte[]{
            },179).equals(property)) {
                isNotchScreen = true;
            }
        } catch (Exception e) {

        }
        // A failure in the reflective step is swallowed, so the resource-based value is returned.
        return isNotchScreen;
    }

}
