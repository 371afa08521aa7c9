package com.kwad.components.offline.api.core.soloader;

import android.content.Context;

import androidx.annotation.NonNull;

/** What a component's init config hands the component to load its native libraries with. */
public interface ISoLoader {
    void loadSo(Context context, @NonNull SoLoadListener listener);
}
