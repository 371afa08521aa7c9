/*
 * Supplies the AdWayne component's init config: a so loader that hands native library loading to
 * a.a, and a wrapper built from a decoded string.
 */
package com.kwad.components.offline.b;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.n.b.a.l;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.b.a.a;

/**
 * @Description: AdWayne 组件 初始化 配置项 用于初始化AdWayne组件 初始化
 **/
public final class c implements IAdWaynePlayerOfflineCompoInitConfig {

    @Override
    public final ISoLoader soLoader() {
        // A new stateless loader is returned on each call; it only forwards context and listener,
        // so when and how the listener is called depends on a.a.
        return new ISoLoader() {
            @Override
            public final void loadSo(Context context, @NonNull SoLoadListener listener) {
                a.a(context, listener);
            }
        };
    }

    @Override
    public final IOfflineCompoWrapper wrapper() {
        // Each call decodes the string again and builds a fresh l around it.
        return new l(StringDecryptKt.decrypt(new byte[]{}, 38));
    }
}
