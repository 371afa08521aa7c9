/*
 * Forwards events to a single registered listener and declares native entry points.
 */
package com.talmetec.bridge;

import android.util.Log;

import com.u.boh.StringDecoder;

public class NativeBridge3 {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY= 2;
    public static final int TYPE_TERTIARY = 3;
    public static final int TYPE_QUATERNARY = 4;

    public interface Listener {
        void onEvent(String eventName, int category, int value);
    }

    /**
     * Static, so one listener serves the whole process; each setListener call replaces the
     * previous one, and passing null unregisters it.
     */
    private static Listener listener = null;

    /**
     * 外部注册Listener, 接收dispatchEvent分发的事件
     */
    public static void setListener(Listener l) {
        listener = l;
    }

    public static void dispatchEvent(String name, int type, int num) {
        // Reading the field once into a local keeps a concurrent setListener(null) from clearing
        // it between the check and the call. With no listener, the event is logged as an error and
        // dropped.
        Listener current = listener;
        if (current != null) {
            current.onEvent(name, type, num);
        } else {
            Log.e(StringDecoder.decode(new byte[]{}, 101),
                    StringDecoder.decode(new byte[]{}, 9));
        }
    }

    /**
     * Resolved through JNI when called, so each call throws UnsatisfiedLinkError until the native
     * implementation is loaded.
     */
    public static native void FHrjFVHLWm(int type);

    public static native void OGsaAMO(int type, int value);

    public static native void ZelGcMtSqWBSV(String key, String value);

    public static native void zIgTsA();

    public static native void fKgmm(int type, String key, String pkgTime, float appVersion, int channel);


}
