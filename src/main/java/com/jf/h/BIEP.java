/*
 * Static bridge to a native library that the static initializer loads when the class is first
 * used. Every method is a native entry point whose behavior lives in that library.
 */
package com.jf.h;

import android.app.Activity;
import android.content.Context;

import com.u.boh.StringDecoder;

public final class BIEP {
    /**
     * A private constructor prevents instances, since every member is static.
     */
    private BIEP() {}
    static {
        // If the library cannot be loaded, loadLibrary throws, class initialization fails, and
        // every later call to these methods fails with it.
        System.loadLibrary(StringDecoder.decrypt(new byte[]{}, 136));
    }

    public static native boolean O00();
    public static native String[] a68();
    public static native String[] c0d();
    public static native int c0d9(String file);
    public static native String c13a(String file);
    public static native int c38();
    public static native int c43b(String packageName);
    public static native String c84();
    public static native int ccfd(Object object);
    public static native String cfbd(Context context);
    public static native String d6ae(Activity activity);
    public static native int da7();
    public static native String dea();
    public static native int e497(int index);
    public static native int e54();
    public static native String[] f69d(String data);
    public static native String o00O0o0o(int index);
    public static native byte[] oOoOOOO0(String[] data, int count);
    public static native void oo0OO0o0(String url);
}
