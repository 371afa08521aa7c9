/*
 * Starts the GDT ad SDK for the current application at most once per process, using a static flag
 * so repeated calls with the same or another app id do nothing after the first start. It also
 * turns on the SDK's multi-process mode and sets the hostname verifier on the shared Apache
 * SSLSocketFactory.
 */
package app.ads.nativead;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import ad.bridge.AppContext;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.u.boh.StringDecoder;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class AdSdkInitializer {

    /**
     * Stays false when init is called with a null app id, so a later call with a real id can still
     * start the SDK.
     */
    private static boolean started = false;

    /**
     * 初始化广点通广告SDK
     */
    public static void init(String appId) {
        LogUtils.logDebug(StringDecoder.decode(new byte[0], 242), StringDecoder.decode(new byte[0], 233) + appId);
        LogUtils.logDebug(StringDecoder.decode(new byte[0], 227), StringDecoder.decode(new byte[0], 203) + started);
        // A null app id skips the whole block, including the SDK settings below.
        if (!started && appId != null) {
            GDTAdSdk.initWithoutStart(AppContext.getInstance().getApplication(), appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[0], 99), StringDecoder.decode(new byte[0], 13));
                }

                @Override
                public void onStartFailed(Exception e) {
                    LogUtils.debugWithException(StringDecryptKt.decryptString(new byte[0], 152), StringDecryptKt.decryptString(new byte[0], 63), e);
                }
            });
            MultiProcessFlag.setMultiProcess(true);
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            // Set as soon as start is requested, not in onStartSuccess, so a start that fails is
            // not retried by later calls.
            started = true;
        }
    }

}
