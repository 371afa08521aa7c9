/*
 * Measures screen size in pixels and dp and decides whether the screen counts as special, for
 * sizing full-screen express ads. The size helpers read DisplayMetrics from the default display or
 * from resources. getAdaptedWidthDp first applies immersive full-screen flags to the activity. It
 * then takes the real screen height, subtracts the resource dimension when isSpecialScreen is
 * true, and converts the result to dp. isSpecialScreen combines an official cutout check with
 * reflective and package-manager checks whose names are decoded at runtime, and each check turns
 * its failures into false or 0.
 */
package ad.fullscreen;

import app.util.LogUtils;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayUtils {

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecryptKt.decryptString(new byte[]{}, 241));
        Display mDisplay = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // On API 17+ getRealMetrics reports the full physical height including system bars; the
        // fallback getMetrics gives only the area available to the app, so older devices get a
        // smaller value.
        if (Build.VERSION.SDK_INT >= 17) {
            mDisplay.getRealMetrics(metrics);
        } else //小于API 17 只能获取近似值
        {
            mDisplay.getMetrics(metrics);

        }
        return metrics.heightPixels;
    }

    public static int getDisplayHeight(Context context) {

        // Reads the application context's resource metrics, which can leave out system
        // decorations, so this may be smaller than getScreenHeight.
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks up a dimension resource whose name, type and package come from decoded strings and
     * returns its size in pixels; it stays 0 when getIdentifier finds nothing, since valid ids are
     * positive.
     */
    public static float getResourceDimension(Context context) {
        float result = 0;
        Resources resources = context.getApplicationContext().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 150),
                StringDecryptKt.decryptString(new byte[]{}, 250));
        if (resourceId > 0) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getFullDisplayHeight(Context context) {
        // Sum of the resource display height and the looked-up dimension, truncated to int; with
        // no such dimension it equals getDisplayHeight.
        return (int) (getDisplayHeight(context) + getResourceDimension(context));
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 178) + density + StringDecoder.decode(new byte[]{}, 62) + widthPixels);
        // A non-positive density falls back to 1, so the result is then the raw pixel width.
        if (density <= 0) {
            density = 1.0f;
        }
        // The 0.5 offset is added but the float is never truncated: 1080 px at density 3.0 yields
        // 360.5.
        return widthPixels / density + 0.5f;
    }

    public static int getScreenWidth(Context context) {

        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static void setFullScreen(Activity activity) {
        // A null activity is ignored and no flags are set.
        if (activity == null) {
            return;
        }
        try {
            // 全屏设置，隐藏窗口所有装饰
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 19) {

                activity.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {

                // On API 19+ layout extends under the system bars, the navigation bar is hidden,
                // IMMERSIVE keeps it hidden until the user swipes, and the navigation bar is made
                // translucent.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
                activity.getWindow().getDecorView().setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static float getAdaptedWidthDp(Activity activity) {
        // Despite the name, the result is a height: the real screen height in dp, measured after
        // the full-screen flags are applied.
        setFullScreen(activity);
        float adaptedWidth;
        int htotalHeight = 0;
        float shight = getScreenHeight(activity);
        // On a special screen the resource dimension is subtracted first: a 2340 px real height
        // minus 80 px at density 3.0 gives 2260 px, which pxToDp turns into 753.
        if (isSpecialScreen(activity)) {
            htotalHeight = ((int) (shight - getResourceDimension(activity)));
            adaptedWidth = pxToDp(activity, htotalHeight);
        } else {
            htotalHeight = ((int) (shight));
            adaptedWidth = pxToDp(activity, htotalHeight);
        }
        return adaptedWidth;
    }

    /**
     * Rounds to the nearest dp by adding 0.5 before int truncation: 1000 px at density 3.0 becomes
     * 333.83 and then 333; a non-positive density returns the rounded pixel value unchanged.
     */
    public static int pxToDp(final Context context, final float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            return (int) (pxValue + 0.5f);
        }
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getReflectedInt(String key, Activity activity) {

        int ret = 0;
        // Reflection is attempted only when isClassPresent finds its class; otherwise 0 is
        // returned.
        if (isClassPresent()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                @SuppressWarnings("rawtypes")
                Class targetClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, 255));
                //Parameters Types
                @SuppressWarnings("rawtypes")
                Class[] paramTypes = {String.class, int.class};
                Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}, 108), paramTypes);
                //Parameters
                Object[] params = {new String(key), Integer.valueOf(0)};
                ret = (Integer) method.invoke(targetClass, params);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static boolean isSpecialScreen(Activity activity) {
        // The checks short-circuit left to right, so later reflective lookups run only when every
        // earlier check is false; the reflected int must equal exactly 1.
        return hasNotch(activity)
                || getReflectedInt(StringDecoder.decode(new byte[]{}, 128), activity) == 1
                || checkVendorFlagClass(activity)
                || hasVendorFeature(activity)
                || checkVendorFlag(activity);
    }

    public static boolean isClassPresent() {

        String className = StringDecryptKt.decryptString(new byte[]{}, 226);
        try {
            // Class.forName either returns a class or throws, so the result is true exactly when
            // the class loads, and any Exception gives false.
            Class<?> loadedClass = Class.forName(className);
            if (loadedClass != null) {
                return true;
            }
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    public static boolean checkVendorFlag(Context ct) {
        boolean ret = false;
        try {
            ClassLoader classLoader = ct.getClassLoader();
            Class mClass = classLoader.loadClass(StringDecryptKt.decryptString(new byte[]{}, 80));
            String method = StringDecryptKt.decryptString(new byte[]{}, 160);
            // Calls a static boolean method taking an int with argument 32; a missing class or
            // method, a wrong receiver or a null result that fails to unbox all land in the
            // Throwable catch and give false.
            ret = (Boolean) mClass.getMethod(method, int.class).invoke(mClass, 32);
        } catch (Throwable e) {
            // any failure counts as false
        }
        return ret;
    }

    public static boolean hasVendorFeature(Context ct) {
        // The feature name is the decoded string after normalizeUrl, so the check depends on one
        // of its tokens being present.
        String feature = normalizeUrl(StringDecryptKt.decryptString(new byte[]{}, 26));
        boolean has = ct.getPackageManager().hasSystemFeature(feature);
        return has;
    }

    // returns an empty string when none of the known tokens is found
    public static String normalizeUrl(String s) {
        // Null and empty input return early; otherwise only the first matching branch runs, and
        // the substring replaced in each branch is decoded separately from the one tested with
        // contains.
        String result = "";
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String firstReplacement = StringDecoder.decode(new byte[]{}, 160);
        String secondReplacement = StringDecoder.decode(new byte[]{}, 76);
        if (s.contains(StringDecryptKt.decryptString(new byte[]{}, 194))) {
            result = s.replace(StringDecoder.decode(new byte[]{}, 141), firstReplacement);
        } else if (s.contains(StringDecryptKt.decryptString(new byte[]{}, 246))) {
            result = s.replace(StringDecoder.decode(new byte[]{}, 118), secondReplacement);
        }
        return result;
    }

    public static boolean hasNotch(Activity activity) {

        boolean ret = false;
        // Android P 及之后使用浏海屏官方 API 进行判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Root insets are null until the decor view is attached, so calling this before
                // the window is shown reports no notch.
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    // Any non-null cutout counts, whatever its size or position.
                    if (displayCutout != null) {
                        ret = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static boolean checkVendorFlagClass(Context ct) {
        boolean ret = false;


        try {
            ClassLoader classLoader = ct.getClassLoader();
            Class mClass = classLoader.loadClass(StringDecryptKt.decryptString(new byte[]{79, 86, 89, 53, 71, 110, 111, 120, 81, 112, 55, 98, 51, 115, 73, 54, 72, 68, 73, 105, 50, 106, 80, 80, 81, 49, 80, 118, 107, 65, 55, 106, 105, 51, 104, 107, 101, 111, 90, 72, 55, 90, 72, 52, 115, 112, 86, 57, 103, 81, 97, 52, 10}, 21));

            String method = StringDecoder.decode(new byte[]{}, 56);
            // Calls a no-argument static boolean method; as in checkVendorFlag, every failure,
            // including a null result, gives false.
            ret = (Boolean) mClass.getMethod(method).invoke(mClass);
        } catch (Throwable e) {
            // any failure counts as false
        }
        return ret;
    }
}
