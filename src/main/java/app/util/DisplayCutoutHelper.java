/*
 * Works out the safe insets around a display cutout for an activity. On API 28 and above they come
 * from the decor view's root window insets. On older devices getSafeInsets tries a vendor notch
 * API found by reflection, then a package-manager system feature, then a reflected class check,
 * and it returns the first non-null result. The reflective probes catch every Throwable and fall
 * back to false or {0, 0}. The fallback insets place a height taken from a dimension resource on
 * the top edge only.
 */
package app.util;

import app.dispatch.core.common.display.CutoutInsets;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.lang.reflect.Method;

public class DisplayCutoutHelper {

    /**
     * Only the second element of the size array becomes the top inset; a failed lookup returns {0,
     * 0}, which still produces a non-null inset with a top of 0 rather than null.
     */
    public static CutoutInsets getVendorCutoutInsets(Context context) {
        int[] notchSize;
        if (isVendorCutoutSupported(context) && (notchSize = getVendorNotchSize(context)) != null && notchSize.length >= 2) {
            return new CutoutInsets(0.0f, notchSize[1], 0.0f, 0.0f);
        }
        return null;
    }

    /**
     * On API 28 and above a null result is returned directly, with no fallback;
     * getRootWindowInsets is null until the decor view is attached, so this needs to run after the
     * window is laid out.
     */
    public static CutoutInsets getSafeInsets(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            return getDisplayCutoutInsets(activity);
        }
        CutoutInsets vendorCutoutInsets = getVendorCutoutInsets(activity);
        if (vendorCutoutInsets == null) {
            vendorCutoutInsets = getSystemFeatureInsets(activity);
        }
        return vendorCutoutInsets == null ? getReflectedInsets(activity) : vendorCutoutInsets;
    }

    /**
     * Invokes a static reflective method with a string key and a default of 0; the result is true
     * only when that method returns exactly 1.
     */
    public static boolean isVendorNotchEnabled(Context context) {
        String decryptString;
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 152));
            Method method = loadClass.getMethod(StringDecoder.decode(new byte[]{}, 138), String.class, Integer.TYPE);
            decryptString = StringDecryptKt.decryptString(new byte[]{}, 210);
            Object[] objArr = new Object[2];
            objArr[0] = decryptString;
            objArr[1] = 0;
            return ((Integer) method.invoke(loadClass, objArr)).intValue() == 1;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Calls the first declared method whose name matches case-insensitively, as a static call with
     * the argument 32; no match or any exception gives false.
     */
    public static boolean hasReflectedNotch(Context context) {
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 157));
            Method[] declaredMethods = loadClass.getDeclaredMethods();
            if (declaredMethods != null) {
                for (int i = 0; i < declaredMethods.length; i++) {
                    Method method = declaredMethods[i];
                    if (method != null && method.getName().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 126))) {
                        return ((Boolean) method.invoke(loadClass, 32)).booleanValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasSystemNotchFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, 205));
    }

    public static int[] getVendorNotchSize(Context context) {
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 135));
            return (int[]) loadClass.getMethod(StringDecoder.decode(new byte[]{}, 245), new Class[0]).invoke(loadClass, new Object[0]);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            e.printStackTrace();
            return new int[]{0, 0};
        } catch (Exception e) {
            e.printStackTrace();
            return new int[]{0, 0};
        } catch (Throwable th) {
            return new int[]{0, 0};
        }
    }

    public static CutoutInsets getReflectedInsets(Context context) {
        if (hasReflectedNotch(context)) {
            return new CutoutInsets(0.0f, getResourceDimensionPixelSize(context), 0.0f, 0.0f);
        }
        return null;
    }

    /**
     * Repeats the API check, so a direct call below API 28 returns null instead of touching
     * DisplayCutout.
     */
    public static CutoutInsets getDisplayCutoutInsets(Activity activity) {
        DisplayCutout displayCutout;
        View decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
            if (rootWindowInsets != null && (displayCutout = rootWindowInsets.getDisplayCutout()) != null) {
                return new CutoutInsets(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
            }
            return null;
        }
        return null;
    }

    public static CutoutInsets getSystemFeatureInsets(Context context) {
        if (hasSystemNotchFeature(context)) {
            return new CutoutInsets(0.0f, getResourceDimensionPixelSize(context), 0.0f, 0.0f);
        }
        return null;
    }

    /**
     * getIdentifier returns 0 for an unknown resource, which makes this return 0 and so gives a
     * zero top inset.
     */
    public static int getResourceDimensionPixelSize(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecryptKt.decryptString(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 253), StringDecryptKt.decryptString(new byte[]{}, 66));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * True only if the reflected static method exists and returns Boolean true; any failure to
     * load, find or invoke it returns false.
     */
    public static boolean isVendorCutoutSupported(Context context) {
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 87));
            return ((Boolean) loadClass.getMethod(StringDecryptKt.decryptString(new byte[]{}, 32), new Class[0]).invoke(loadClass, new Object[0])).booleanValue();
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable th) {
            return false;
        }
    }
}
