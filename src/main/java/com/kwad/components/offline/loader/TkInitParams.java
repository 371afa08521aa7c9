package com.kwad.components.offline.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.solder.TkSoLoader;

/** The init config handed to the TK engine component: the loader of its native libraries. */
public final class TkInitParams {
    public ISoLoader soLoader() {
        return new ISoLoader() {
            @Override
            public void loadSo(Context context, @NonNull SoLoadListener listener) {
                TkSoLoader.load(context, listener);
            }
        };
    }
}
