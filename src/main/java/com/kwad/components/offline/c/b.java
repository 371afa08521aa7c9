/*
 * Wires the obiwan offline component into the SDK in the same way: a holder keeps one b, aa calls
 * init on it, and the override of a casts the supplied component and starts it with a d config. On
 * success an adapter around the component is registered with ComponentsManager, a logger built
 * from the adapter's log is passed to com.kwad.sdk.core.d.c.a, pK runs, and a listener on h
 * refreshes the logger and the adapter configs each time it fires. Init errors go to aq.
 */
package com.kwad.components.offline.c;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.n.b.a_2;
import com.kwad.components.core.plugin.CompoInvoker;
import com.kwad.components.core.request.h;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.e;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

/**
 * obiwan 组件接入者
 */
public final class b extends a_2 {


    /**
     * Holder for the single instance; the JVM builds it on the first vJ call, so vI and aa share
     * one b.
     */
    public static final class a {
        private static final b ahs = new b((byte) 0);

        public static b vJ() {
            return ahs;
        }
    }

    @Override
    public final void a(Context hostContext, boolean loadState, IOfflineCompo target) {
        // Throws ClassCastException if target is not an IObiwanOfflineCompo.
        final IObiwanOfflineCompo realOfflineCompo = (IObiwanOfflineCompo) target;
        a(hostContext, realOfflineCompo);
    }

    @Override
    public final String getTag() {
        return StringDecoder.decode(new byte[]{}, 162);
    }

    @Override
    public final boolean isEnabled() {
        // Enablement rests on one boolean config value only, with no API level check as in the
        // player component.
        return e.b(com.kwad.sdk.core.config.c.axE).booleanValue();
    }

    @Override
    public final String pL() {
        return StringDecryptKt.decrypt(new byte[]{}, 152);
    }

    @Override
    public final String pM() {
        return StringDecryptKt.decrypt(new byte[]{}, 228);
    }

    @Override
    public final String pN() {
        return StringDecoder.decode(new byte[]{}, 64);
    }

    @Override
    public final String pO() {
        return StringDecryptKt.decrypt(new byte[]{}, 20);
    }

    @Override
    public final String pP() {
        return StringDecryptKt.decrypt(new byte[]{}, 64);
    }

    @Override
    public final String pQ() {
        return StringDecryptKt.decrypt(new byte[]{}, 8);
    }

    @Override
    public final String pR() {
        return StringDecryptKt.decrypt(new byte[]{}, 44);
    }

    // Used by the holder class to create the single instance.
    public b(byte ignored) {
        this();
    }

    private b() {
    }

    private static b vI() {
        return a.vJ();
    }

    @InvokeBy(invokerClass = CompoInvoker.class, methodId = "initOC")
    public static void aa(Context context) {
        // Calls the inherited init on the shared instance.
        vI().init(context);
    }

    public static void a(final b compo) {
        // Static bridge so the anonymous callback can run pK on b.this.
        compo.pK();
    }

    public static void a(final b compo, final int code) {
        // Passes the init error code unchanged to aq.
        compo.aq(code);
    }

    private void a(final Context hostContext, final IObiwanOfflineCompo obiwanCompo) {
        obiwanCompo.init(hostContext, new d(), new InitCallBack() {
            @Override
            public void onSuccess(boolean inited) {
                try {
                    final com.kwad.components.offline.c.a adapter
                            = new com.kwad.components.offline.c.a(obiwanCompo);
                    ComponentsManager.register(com.kwad.components.core.n.a.d.a.class, adapter);
                    // The logger is set before pK, so it is already in place when pK runs.
                    com.kwad.sdk.core.d.c.a(new com.kwad.components.offline.c.c(adapter.getLog()));
                    b.a(b.this);
                    // Registered after pK; both callbacks run the same refresh.
                    h.b(new h.a() {
                        @Override
                        public void d(@NonNull SdkConfigData configData) {
                            updateConfigs();
                        }

                        @Override
                        public void rF() {
                            updateConfigs();
                        }

                        private void updateConfigs() {
                            // Rebuilds the logger from the adapter's log when e.a for axE is true
                            // and passes null otherwise; isEnabled reads the same key through e.b.
                            com.kwad.sdk.core.d.c.a(e.a(com.kwad.sdk.core.config.c.axE)
                                    ? new com.kwad.components.offline.c.c(adapter.getLog()) : null);
                            // The adapter refresh runs after the logger has been swapped.
                            adapter.updateConfigs();
                        }
                    });

                } catch (Throwable e) {
                    // A Throwable from any step above is reported, and the steps after the failing
                    // one do not run.
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }

            @Override
            public void onError(int errorCode) {
                // On error no adapter, logger or listener is set up.
                b.a(b.this, errorCode);
            }
        });
    }
}
