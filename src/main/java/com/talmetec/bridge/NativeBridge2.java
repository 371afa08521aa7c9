/*
 * Declares static native entry points, and holds a single global listener that receives
 * code/message/data responses. dispatchResponse forwards each response to the listener registered
 * through setListener, and logs an error when none is set.
 */
package com.talmetec.bridge;

import android.util.Log;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

public class NativeBridge2 {
    public static native void NgEdCrVTJCSvaTkldPvT(int value);

    public static native void PbAwNlFpmQMMICgrbKm();

    public static native void TilGQPLTtQPSPXaBRvd();

    public static native void VfGScv(int index, float value);

    public static native void XXRxVv();

    public static native void bolJYU(int value);

    public static native void hxGlds(String first, String second, String third, String fourth);

    public static native void palKP();

    public static native void swgqghQETL();

    /**
     * Only one listener is held at a time. Each call to setListener replaces the previous one.
     */
    private static ResponseListener listener;
    public static void dispatchResponse(int code, String message, String data) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if setListener runs in between.
        ResponseListener responseListener=listener;
        if(responseListener!=null){
            responseListener.onResponse(code,message,data);
        }else {
            Log.e(StringDecoder.decode(new byte[]{}, 66), StringDecryptKt.decrypt(new byte[]{}, 100));
        }
    }

    public interface ResponseListener {
        void onResponse(int code, String message, String data);
    }

    /**
     * Passing null unregisters the listener, and later dispatches then only log.
     */
    public static  void setListener(ResponseListener responseListener){
        listener=responseListener;
    }

    public static native void ysUXjIZDvTnz(int first, int second);
    public static native void yKQpmn(int first, int second);
}
