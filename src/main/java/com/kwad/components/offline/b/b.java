/*
 * Wires one offline component into the SDK through a single shared instance. A static entry marked
 * for CompoInvoker calls init on that instance, and the override of a receives the component,
 * casts it to the AdWayne player interface and initialises it with a c config. On success the
 * component is wrapped and registered with ComponentsManager, then pK runs; on failure the error
 * code goes to aq. isEnabled gates the component on the API level and two config values.
 */
package com.kwad.components.offline.b;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.Build;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.components.core.plugin.CompoInvoker;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.e;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

/**
 * 接入 AdWayne player 组件
 */
public final class b extends com.kwad.components.core.n.b.a_2 {


    /**
     * Holder for the single instance; the field is built when the JVM first initialises this
     * class, which happens on the first vH call, so vG and aa always share one b.
     */
    public static final class a {
        private static final b agY = new b((byte) 0);

        public static b vH() {
            return agY;
        }
    }

    @Override
    public final void a(Context hostContext, boolean loadState, IOfflineCompo target) {
        // The cast throws ClassCastException if target is not an IAdWaynePlayerOfflineCompo.
        final IAdWaynePlayerOfflineCompo realOfflineCompo = (IAdWaynePlayerOfflineCompo) target;
        a(hostContext, realOfflineCompo);
    }

    @Override
    public final String getTag() {
        return StringDecryptKt.decrypt(new byte[]{}, 53);
    }

    @Override
    public final boolean isEnabled() {
        int minSdk = e.a(com.kwad.sdk.core.config.c.azc);
        int sysVer = Build.VERSION.SDK_INT;
        // True only when SDK_INT is at least 18, at least the configured minimum, and the boolean
        // flag is true; e.g. a configured minimum of 21 on API 19 gives false even with the flag
        // set.
        return sysVer >= 18 && sysVer >= minSdk && e.b(com.kwad.sdk.core.config.c.ayZ).booleanValue();
    }

    @Override
    public final String pL() {
        // pL to pR each decode a string at call time, each with its own decoder and key, so a
        // getter's key must stay paired with that decoder.
        return StringDecoder.decode(new byte[]{}, 236);
    }

    @Override

    public final String pM() {
        return StringDecryptKt.decrypt(new byte[]{}, 197);
    }

    @Override
    public final String pN() {
        return StringDecoder.decode(new byte[]{}, 124);
    }

    @Override

    public final String pO() {
        return StringDecryptKt.decrypt(new byte[]{}, 171);
    }

    @Override
    public final String pP() {
        return StringDecryptKt.decrypt(new byte[]{}, 117);
    }

    @Override
    public final String pQ() {
        return StringDecoder.decode(new byte[]{}, 223);
    }

    @Override
    public final String pR() {
        return StringDecryptKt.decrypt(new byte[]{}, 59);
    }

    // Used by the holder class to create the single instance.
    public b(byte ignored) {
        this();
    }

    /**
     * Private, so inside the class it is reached only through b(byte).
     */
    private b() {
    }

    private static b vG() {
        return a.vH();
    }

    @InvokeBy(invokerClass = CompoInvoker.class, methodId = "initOC")
    public static void aa(Context context) {
        // Calls the inherited init on the shared instance.
        vG().init(context);
    }

    /**
     * Static bridge used by the anonymous callback below to run pK on b.this.
     */
    public static void a(final b adWaynePlayerCompo) {
        adWaynePlayerCompo.pK();
    }

    /**
     * Static bridge that passes the init error code unchanged to aq.
     */
    public static void a(final b adWaynePlayerCompo, final int code) {
        adWaynePlayerCompo.aq(code);
    }

    private void a(final Context hostContext, final IAdWaynePlayerOfflineCompo playerCompo) {
        // A fresh c config is built on each call.
        playerCompo.init(hostContext, new c(), new InitCallBack() {
            @Override
            public void onSuccess(boolean inited) {
                try {
                    // Registration comes before pK, so pK runs only after the wrapper is in
                    // ComponentsManager; if register throws, pK is skipped and the Throwable is
                    // reported.
                    ComponentsManager.register(com.kwad.components.core.n.a.a.a.class, new a_2(playerCompo));
                    b.a(b.this);
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }

            @Override
            public void onError(int errorCode) {
                // On error nothing is registered; only aq receives the code.
                b.a(b.this, errorCode);
            }
        });
    }
}
