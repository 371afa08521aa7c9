package com.kwad.components.core.n.b;

import android.content.Context;

import com.kwad.components.core.plugin.OfflineCompoLoader;
import com.kwad.components.offline.api.IOfflineCompo;

/**
 * The offline component loader in the short names its scrambled subclasses override: the seven plugin getters in the
 * loader's order (compo name, plugin id, version, download url, md5, patch url, compo class), the loaded callback, and
 * the two reports.
 */
@SuppressWarnings("rawtypes")
public abstract class a_2 extends OfflineCompoLoader {
    public abstract String pL();

    public abstract String pM();

    public abstract String pN();

    public abstract String pO();

    public abstract String pP();

    public abstract String pQ();

    public abstract String pR();

    public abstract void a(Context hostContext, boolean loadState, IOfflineCompo target);

    @Override
    public final String getCompoName() {
        return pL();
    }

    @Override
    public final String getPluginId() {
        return pM();
    }

    @Override
    public final String getVersion() {
        return pN();
    }

    @Override
    public final String getDownloadUrl() {
        return pO();
    }

    @Override
    public final String getMd5() {
        return pP();
    }

    @Override
    public final String getPatchUrl() {
        return pQ();
    }

    @Override
    public final String getCompoClassName() {
        return pR();
    }

    @Override
    public final void onComponentLoaded(Context context, boolean isLoaded, IOfflineCompo component) {
        a(context, isLoaded, component);
    }

    public final void pK() {
        reportLoaded();
    }

    public final void aq(int errorCode) {
        reportErrorCode(errorCode);
    }
}
