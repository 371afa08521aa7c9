/*
 * Wraps an SDK-supplied DFA delegate that loads and installs GDT APKs. The constructor runs init
 * only if the SDK is already initialized. init checks its inputs, sets loading, fetches the
 * factory on the SDK executor and builds the delegate on the main thread. Calls to loadGDTApk made
 * before the delegate exists are counted in pendingLoads and replayed once it is built.
 * startInstall forwards straight to the delegate and does nothing until the delegate exists.
 */
package com.qq.e.ads.dfa;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.ads.comm.ComponentChecker;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.u.boh.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * GDTApk管理类
 */
public class GDTApkManager {
    public DFA dfa;
    public Context context;

    /**
     * Set by init after validation. While it is false, loadGDTApk ignores calls, as happens when
     * the SDK was not initialized at construction.
     */
    public boolean loading = false;
    public boolean delegateReady = false;
    /**
     * Counts loads requested before delegateReady. For example, three early calls give 3, which
     * leads to three replayed loads.
     */
    public AtomicInteger pendingLoads = new AtomicInteger(0);

    /**
     * 初始化GDTApkManager
     *
     * @param context  调用者的context
     * @param listener 监听器
     */
    public GDTApkManager(Context context, IGDTApkListener listener) {
        // 先检查sdk是否已调用了init
        if (SdkManager.getInstance().isInitialized()) {
            init(context, SdkManager.getInstance().getAppId(), listener);
        }
    }

    public final void init(Context context, final String appId, final IGDTApkListener listener) {
        if (TextUtils.isEmpty(appId) || context == null) {
            GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 34));
            return;
        }

        if (!ComponentChecker.checkAdComponents(context)) {
            GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 191));
            return;
        }
        loading = true;
        this.context = context;
        SdkManager.executor.execute(new Runnable() {
            public void run() {
                try {
                    final POFactory poFactory = SdkManager.getInstance().getSdkComponent().getPOFactory();
                    // The delegate is created and the queue drained on the main looper, so the
                    // replayed loadGDTApk calls run on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            try {
                                if (poFactory != null) {
                                    dfa = SdkManager.getInstance().getSdkComponent().getPOFactory()
                                            .getGDTApkDelegate(listener);
                                    delegateReady = true;
                                    // 执行委托就绪前积压的加载请求
                                    while (pendingLoads.getAndDecrement() > 0) {
                                        loadGDTApk();
                                    }
                                }
                            } catch (Throwable e) {
                                GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 149), e);
                            } finally {
                                // Also set here when the factory is null or delegate creation
                                // throws, which stops further queuing. Later loads then reach the
                                // null-delegate branch and log an error.
                                delegateReady = true;
                            }
                        }
                    });
                } catch (Throwable e) {
                    GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 28), e);
                }
            }
        });


    }

    /**
     * 预加载GDTAPK，加载成功后不会自动开始安装，如需在加载成功后立刻安装，请在加载时回调中直接调用{@link #startInstall(GDTApk)}
     */
    public final void loadGDTApk() {
        if (!loading) {
            return;
        }
        if (!delegateReady) {
            pendingLoads.incrementAndGet();
        } else {
            if (dfa != null) {
                dfa.loadGDTApk();
            } else {
                GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 202));
            }
        }
    }


    public final void startInstall(GDTApk apk) {
        if (this.dfa != null) {
            this.dfa.startInstall(context, apk);
        }
    }

}
