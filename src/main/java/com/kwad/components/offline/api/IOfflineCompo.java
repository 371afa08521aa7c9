package com.kwad.components.offline.api;

import android.content.Context;

/** An offline component of a downloaded plugin: the loader creates it and starts it with its init config. */
public interface IOfflineCompo<T> {
    void init(Context context, T initConfig, InitCallBack callBack);
}
