/*
 * Declares native methods that a loaded native library must supply, and routes responses to a
 * single static listener. dispatchResponse delivers each response to whichever listener
 * setListener installed last.
 */
package com.ad.headline;

import android.util.Log;

import com.u.boh.StringDecoder;

public class NativeBridge {


    public static native void PsremEoRNLhgDEVp(int id);

    public static native void TYhnO(String head);

    public static native void KylSypWoO(int one, int id);

    public static native void ZxlaShmgeXnsU(String type);

    public static native void VCKGmZfzUgNo(int id, int i);

    public static native void SxwfefuLdkuDtkUad(String slotId, String url, String dat);

    public static native void vSDzBBGDRXhxUa(String head);

    public static native void XzNERH(String slotId, String payload, String s);


    /**
     * Only one listener is held. Each setListener call replaces the previous one, and passing null
     * clears it.
     */
    private static ResponseListener listener;

    public static void setListener(ResponseListener l) {
        listener = l;
    }


    /**
     * Forwards code, body and error to the listener. With no listener set, the response is dropped
     * and only an error is logged.
     */
    public static void dispatchResponse(int slotId, String s, String error) {
        if (listener != null) {
            listener.onResponse(slotId, s, error);
        } else {
            Log.e(StringDecoder.decryptString(new byte[]{}, 52), StringDecoder.decryptString(new byte[]{}, 116));
        }
    }

    public interface ResponseListener {
        void onResponse(int code, String body, String error);

    }
}
