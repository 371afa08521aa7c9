/*
 * Declares JNI entry points and routes native-side callbacks to a single Java listener.
 * setListener stores one static callback. dispatchResult and dispatchLoaded read it into a local
 * and call it only when it is set, so dispatches before registration or after clearing are
 * dropped. Every native method is static and has no Java body; its implementation must come from a
 * loaded native library, or calling it throws UnsatisfiedLinkError.
 */
package com.talmetec.bridge;

/**
 * 原生层 JNI 接口与回调分发
 */
public final class NativeBridge {
    /**
     * Nine int constants whose values equal their suffixes, 0 through 8; nothing in this class
     * compares against them.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;

    /**
     * Both methods run synchronously on whichever thread calls the matching dispatch method.
     */
    public interface NativeCallback {
        void onResult(int result);
        void onLoaded();
    }

    /**
     * Holds at most one callback: a later setListener replaces the earlier one, and passing null
     * stops delivery.
     */
    private static NativeCallback listener;

    /**
     * Private constructor: every member is static, so no instance is needed or possible from
     * outside.
     */
    private NativeBridge() {}

    public static void setListener(NativeCallback callback) {
        listener = callback;
    }

    public static void dispatchResult(int code) {
        // Reading the field once into a local means a setListener(null) between the check and the
        // call cannot cause a NullPointerException here.
        NativeCallback callback = listener;
        if (callback != null) {
            callback.onResult(code);
        }
    }

    public static void dispatchLoaded() {
        // Same local-copy pattern as dispatchResult, for the loaded notice.
        NativeCallback callback = listener;
        if (callback != null) {
            callback.onLoaded();
        }
    }

    // ─── Native 方法 ───

    public static native void AWNmStoDOOKE(int type);
    /**
     * The names that follow are the exact JNI symbols the library must export, so renaming any of
     * them breaks the native binding.
     */
    public static native void beiLkPByisoVgzK(String event);
    public static native boolean DsujWI(String key);
    public static native void eylPnEneCJZdacfyQF();
    public static native int FwNDUYUdS();
    public static native boolean FJJLdQhCdf(String key);
    public static native void IQneQqGz(boolean enable);
    public static native void JNuQmYFkdg(String data);
    public static native void JgYSOzQxQVBhCviro(String a, int b, int c);
    public static native void JTSyDf(String data);
    public static native String JsHENowEp(String data);
    /** The engine's ad for a slot at the given place and size, as JSON. */
    public static native String nativeQuery(String slotId, int x, int y, int width, int height, int flag);
    public static native void lSDIGZrcB(int a, int b);
    public static native void ORirMsozyvmfBjEf(int type);
    public static native boolean PCaPxS(String key);
    public static native void POujfqbZkdneoPnYEyIv();
    public static native int pSfXWx(String data);
    public static native boolean qGjxOPmVWmFlQLto(String src, String dst);
    public static native void RoBigOQboZATtVBqyIAF(String event);
    public static native boolean tESPWQ(String key);
    public static native void TtNIQzUyE(int a, int b, int c);
    public static native void TvdzzueYTYRathTE(String event);
    public static native int TkWYmRZgMFzvU(String data);
    public static native int ZIBIRLRuBuFxkVV(String a, int b, int c);
    public static native void ZqucgBE(int type);
    public static native void URqUwAERRVsnkN(String data);
    public static native void uWPBqOBGJndKA(String event);
    public static native boolean uCsmagPbilgI();
    public static native boolean lVNJdtEUfywXstyyR(String key);
    public static native void VAcaMqRYwmbFmS(int a, int b, int c);
    public static native void YxWYbHL(int level, String msg);
    public static native void qmHESO(int a, int b);
    public static native void pBdThTqhE(int a, int b);
    public static native boolean ymCljAROrIi();
    /** Starts / ends the engine's trace under a tag (MainActivity, when the debug switch is on). */
    public static native void startTrace(String tag);
    /**
     * Pairs with startTrace.
     */
    public static native void endTrace(String tag);
    public static native void YMFuYaqutsCKpIMeClG(int a, int b);
    public static native boolean enmYDEkzUpJuMlqu(String key);
    public static native void zleQCDzRvXNg(int a, int b, int c, String d);
    public static native boolean TGkXETNvotbPWphlgu(String key);
    public static native void tXKbIFvYYVCjvGABXxj(String data);
    public static native void eAQmYM(String event);
    public static native void uoEwBh(String a, int b, int c, int d, int e);
    public static native void eCfRMEQwNiGJDAuIaQ(int type);
    public static native int lSARcCsiPouj();
    public static native int piclUPBwChGEa();
    public static native void sjmUIA();
    public static native int icpHnGTNc();
    public static native String VOiGuceAjIjs(String key);
    public static native String eEcxNUsxGELKL(String key);
    public static native String TARxnrJtvhrlJGZZpNl(String a, int b, int c, int d, int e, int f);
    public static native String Scwyh(String data);
    public static native void idZgAMHTpQBfuKSImmkR();
    public static native void pwtYhwPezZloYPlqGK();
    public static native void aqWjqvMIPjbD(int a, int b, int c, String d, int e);
    public static native boolean cQKgynIbNsIEQXFgYfvB(String key, int value);
    public static native String dHDTTPSwJuwth(String data);
    public static native boolean fsYbly();
    public static native String gUXnHc(String data);
    public static native String jSyyHZUBB();
    /**
     * Like the other declarations, only its parameter and return types are fixed here; what the
     * strings mean is decided by the native side.
     */
    public static native String yAyjUXVoMgsrhoMbXBz(String a, String b);
}
