/*
 * Media callbacks for a video express ad, attached in AdListener.onADLoaded only when the pattern
 * type is 2. Every callback logs with the request's ad id for tracing. Only onVideoError does
 * more: it forwards the SDK error code, as a string, and the message to request.reportShowError
 * before logging them. The other events (init, loading, ready, start, pause, complete, cache,
 * detail page open and close) change no state.
 */
package app.ads.nativead;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.u.boh.StringDecoder;

public class VideoListener implements NativeExpressMediaListener {
    /**
     * Gives access to the request through the AdListener that created this object; no other state
     * is kept.
     */
    public final AdListener listener;

    public VideoListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 203), StringDecoder.decodeString(new byte[] {}, 33) + listener.request.getAdId());
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 32), StringDecoder.decodeString(new byte[] {}, 23) + listener.request.getAdId());
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The error is reported to the request before logging, with the numeric code turned into a
        // string by appending an empty string.
        listener.request.reportShowError(adError.getErrorCode() + "", adError.getErrorMsg());
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 215), StringDecryptKt.decryptString(new byte[] {}, 172) + listener.request.getAdId() + StringDecoder.decodeString(new byte[] {}, 70) + adError.getErrorMsg() + StringDecryptKt.decryptString(new byte[] {}, 173) + adError.getErrorCode());
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 19), StringDecryptKt.decryptString(new byte[] {}, 46) + listener.request.getAdId());
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 157), StringDecoder.decodeString(new byte[] {}, 32) + listener.request.getAdId());
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 121), StringDecoder.decodeString(new byte[] {}, 164) + listener.request.getAdId());
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 83), StringDecoder.decodeString(new byte[] {}, 238) + listener.request.getAdId());
    }

    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 84), StringDecoder.decodeString(new byte[] {}, 168) + listener.request.getAdId());
    }

    /**
     * The long parameter is not used; only the ad id is logged.
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 111), StringDecryptKt.decryptString(new byte[] {}, 155) + listener.request.getAdId());
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 40), StringDecryptKt.decryptString(new byte[] {}, 199) + listener.request.getAdId());
    }
}
